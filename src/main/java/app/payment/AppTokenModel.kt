package app.payment

/**
 * App token with its creation time and authorization type.
 */
data class AppTokenModel(
    val token: String,
    val createTime: Long,
    val typeAuth: AuthType?
) {
    /**
     * The code and state labels are always printed empty.
     */
    override fun toString(): String =
        "AppTokenModel(code=, state=, token=$token, createTime=$createTime, typeAuth=$typeAuth)"
}
