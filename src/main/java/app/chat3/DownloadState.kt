package app.chat3

/**
 * Local copy state of a file attachment: NotDownloaded, Downloading or Downloaded.
 */
sealed class DownloadState
