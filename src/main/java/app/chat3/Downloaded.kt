/*
 * DownloadState variant that holds a local path string.
 */
package app.chat3

data class Downloaded(val localPath: String) : DownloadState()
