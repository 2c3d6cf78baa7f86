package app.payment

/**
 * The context a bonus-payment feature is asked about: which of the three bonus effects
 * FlowStateTracker records must have been seen (ANY: at least one of them).
 */
enum class UserInfo : ScreenAction {
    FIRST,
    SECOND,
    THIRD,
    FIRST_AND_ANOTHER,
    ANY,
}
