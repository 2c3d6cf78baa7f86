package app.chat3

/**
 * Waveform of a voice message: its length in milliseconds and one peak level (0.08 to 1) per bar.
 */
data class PaymentUiState(
    val durationMs: Int,
    val waveform: List<Float>,
)
