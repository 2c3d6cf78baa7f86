/*
 * Holds process-wide download helpers: one shared HTTP client, maps of active and completed
 * downloads, per-id state flows, and file-name helpers for the downloads folder. uniqueFileName
 * relies on downloadsDirectory, which needs the app container's context to be set or it throws.
 */
package app.chat3

import android.os.Environment
import app.lifecycle.AppContainer
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient

@Suppress("NewApi")
object DownloadsUtil {
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    val activeDownloads = ConcurrentHashMap<String, Any>()
    val completedDownloads = ConcurrentHashMap<String, Any>()

    // One download state per attachment id, shared by every card that shows the attachment.
    val states = ConcurrentHashMap<String, MutableStateFlow<DownloadState>>()

    fun downloadsDirectory(): File {
        val context = AppContainer.instance.context!!
        // Prefers the app-specific external downloads folder and falls back to a downloads folder
        // under internal storage when that call returns null.
        val baseDir =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: File(context.filesDir, Environment.DIRECTORY_DOWNLOADS)
        if (!baseDir.exists()) {
            baseDir.mkdirs()
        }
        return baseDir
    }

    // Appends " (n)" before the extension until no file with that name exists.
    fun uniqueFileName(name: String): String {
        val downloadsDir = downloadsDirectory()
        if (!File(downloadsDir, name).exists()) return name
        // Splits at the first dot, so "a.tar.gz" becomes "a (1).tar.gz", and a name with no dot
        // gets " (n)" at the end. If "a.txt" and "a (1).txt" both exist, the loop stops at 2 and
        // returns "a (2).txt".
        val dotIndex = name.indexOf('.')
        val baseName = if (dotIndex != -1) name.substring(0, dotIndex) else name
        val extension = if (dotIndex != -1) name.substring(dotIndex) else ""
        var counter = 1
        while (File(downloadsDir, "$baseName ($counter)$extension").exists()) {
            counter++
        }
        return "$baseName ($counter)$extension"
    }
}
