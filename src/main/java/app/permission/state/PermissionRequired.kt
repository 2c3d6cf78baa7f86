package app.permission.state

/**
 * Permission status for a single permission when it has not yet been granted.
 * This covers cases where the user has not yet given permission as well
 * as when it has been denied.
 */
data class PermissionRequired(val permission: String) : PermissionStatus() {
    /**
     * Custom label replaces the generated data-class text, so logs read "RequestRequired(...)".
     */
    override fun toString() = "RequestRequired(permission=$permission)"
}
