package app.payment

/**
 * The fraud review hint screen's events for its view model (GlobalExceptionHandler holds them under
 * the names the screen and its click handler read): the screen started or stopped, and its confirm,
 * cancel and hyperlink taps.
 */
enum class FraudReviewHintEvent { STARTED, STOPPED, CONFIRM, CANCEL, OPEN_LINK }
