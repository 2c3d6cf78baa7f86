package app.chat3

/**
 * Download state of a file that has no local copy yet.
 */
object NotDownloaded : DownloadState()
