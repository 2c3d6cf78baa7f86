package app.permission.state

/**
 * User has denied the permission and should never be asked again.
 * It's recommended to show a dialog with a button that leads user to the phone's settings
 * so they can enable the permission manually.
 */
data class PermissionPermanentlyDenied(val permission: String) : PermissionStatus() {
    /**
     * Custom label replaces the generated data-class text, so logs read "Permanently(...)".
     */
    override fun toString() = "Permanently(permission=$permission)"
}
