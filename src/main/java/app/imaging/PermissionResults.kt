package app.imaging

import permissions.PermissionRequester

/** True when every asked permission was granted. */
fun isGranted(results: List<PermissionRequester.Result>): Boolean = results.all { it.isGranted }
