package app.permission.state

/**
 * User has denied the permission once.
 * It's recommended to show a dialog explaining rationale of the permission and explaining
 * its importance for this feature/app.
 */
data class PermissionRationale(val permission: String) : PermissionStatus() {
    /**
     * Custom label replaces the generated data-class text, so logs read
     * "ShouldShowRationale(...)".
     */
    override fun toString() = "ShouldShowRationale(permission=$permission)"
}
