package app.chat3

/**
 * Voice message attachment: the audio's URL, its length from the message metadata and, when
 * known, the waveform's bar heights (0 to 1).
 */
data class VoiceAttachment(
    val url: String,
    val durationMs: Int,
    val waveform: List<Float>?,
) : Attachment2()
