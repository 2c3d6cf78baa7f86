package app.payment

/**
 * The fraud screens' events for their view models (GlobalExceptionHandler holds them under the
 * names the screens and the review hint's click handler read): the screen started or stopped, and
 * the review hint's confirm, cancel and hyperlink taps.
 */
enum class FraudScreenEvent { STARTED, STOPPED, CONFIRM, CANCEL, OPEN_LINK }
