package app.permission.state

/**
 * Status of a single runtime permission: granted, required, rationale or permanently denied.
 */
sealed class PermissionStatus
