package cityguess

/**
 * The city guess as the city-guess screen shows it: the lookup by location is running, it found
 * the city, or it failed (no city for the location, or the location could not be had).
 */
sealed class AppState {
    object Loading : AppState()

    object Success : AppState()

    object Error : AppState()
}
