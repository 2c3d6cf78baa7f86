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
) {
    /** The chat SDK code's argument order (expiration time first), as the DAO code builds rows. */
    constructor(expiresAt: Long, rowId: String, rowState: String, body: String, color: String) :
        this(rowId, rowState, body, expiresAt, color)
}
