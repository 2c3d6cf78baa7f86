package app.chat3

/**
 * Download state while the file is being fetched; progress runs from 0 to 1.
 */
data class Downloading(val progress: Float) : DownloadState()
