package favorites

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The favourites' Compose state: ResumableTask case 25 copies each [selection] into [shown]. */
class FavoritesState {
    var selection: Any? by mutableStateOf(null)
    var shown: Any? by mutableStateOf(null)
}
