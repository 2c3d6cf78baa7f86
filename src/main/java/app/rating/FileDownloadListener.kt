/*
 * Handles a WebView download by queuing its URL with the system DownloadManager into the public
 * Downloads folder, then shows a long toast. The file name comes from the Content-Disposition
 * header. The fragment supplies both the context for the service and the toast text.
 */
package app.rating

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.widget.Toast
import com.cyroren.pz.R

class FileDownloadListener(
   private val fragment: WebFragment
): DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val uri = Uri.parse(url!!)
        val request = DownloadManager.Request(uri)
        request.setNotificationVisibility(1)

        // File name is taken from the filename parameter of the Content-Disposition header
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fileNameFrom(contentDisposition!!)
        )
        val downloadManager = fragment.requireContext()
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        downloadManager.enqueue(request)
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.message_loading_file),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun fileNameFrom(contentDisposition: String): String {
        val param = contentDisposition.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("filename=", ignoreCase = true) }
        // Without a filename part, the whole header is used. For example, attachment;
        // filename="a/b.pdf" keeps "a/b.pdf" after the last '=' and the quote trim, then becomes
        // b.pdf once any / or \ path is cut. A header with no '=', such as inline, gives inline.
        val name = (param ?: contentDisposition).split("=").last()
            .substringBefore(';')
            .trim()
            .trim('"')
            .substringAfterLast('/')
            .substringAfterLast('\\')
        // A name that strips to nothing, or to a dot entry, falls back to check.txt.
        return if (name.isEmpty() || name == "." || name == "..") "check.txt" else name
    }
}
