/*
 * Holds an operator's name and avatar URL, either of which may be null.
 */
package app.async

data class OperatorInfo(
    val name: String?,
    val avatarUrl: String?
)
