package app.core.net

/**
 * A row shape for a stored pop-up, where bodyJson keeps the body as JSON text.
 */
data class PopUpDbEntity(
    val id: String,
    val state: String,
    val bodyJson: String,
    val expirationTime: Long,
    val backgroundColor: String
)
