/*
 * Attachment2 variant describing a file by id, name, MIME type, size, URL and DownloadState.
 */
package app.chat3

data class FileAttachment(
    val id: String,
    val name: String,
    val mimeType: String,
    val size: Long,
    val url: String,
    val downloadState: DownloadState,
) : Attachment2()
