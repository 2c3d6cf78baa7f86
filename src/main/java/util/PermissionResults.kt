package util

import permissions.PermissionRequester

/** Reads the answers [PermissionRequester.request] gives. */
object PermissionResults {
    fun allGranted(results: List<PermissionRequester.Result>): Boolean = results.all { it.isGranted }

    fun isGranted(results: List<PermissionRequester.Result>): Boolean = allGranted(results)

    fun anyPermanentlyDenied(results: List<PermissionRequester.Result>): Boolean = results.any { it.isPermanentlyDenied }
}
