/*
 * Answers three questions about a list of permission request results.
 */
package util

import permissions.PermissionRequester

/** Reads the answers [PermissionRequester.request] gives. */
object PermissionResults {
    /**
     * Gives exactly the same answer as isGranted, because both call the same check.
     */
    fun allGranted(results: List<PermissionRequester.Result>): Boolean = app.imaging.isGranted(results)

    fun isGranted(results: List<PermissionRequester.Result>): Boolean = app.imaging.isGranted(results)

    /**
     * An empty list gives false.
     */
    fun anyPermanentlyDenied(results: List<PermissionRequester.Result>): Boolean = results.any { it.isPermanentlyDenied }
}
