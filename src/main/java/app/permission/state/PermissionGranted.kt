package app.permission.state

/**
 * Permission status for a single permission when it has already been granted by the user.
 */
data class PermissionGranted(val permission: String) : PermissionStatus() {
    /**
     * Custom label replaces the generated data-class text, so logs read "Granted(...)".
     */
    override fun toString() = "Granted(permission=$permission)"
}
