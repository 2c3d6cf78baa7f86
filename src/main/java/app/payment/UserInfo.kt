package app.payment

/** The context a bonus-payment feature is asked about. */
enum class UserInfo : ScreenAction {
    ONE_OF,
}
