package app.filepicker

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import java.io.File

/**
 * The chat SDK's file picker helper, used by its conversation screen (app.chat.ChatFragment through
 * PhotoPickerCallback and ChatUiRunnable).
 */
class FilePickerHelper(private val activity: Activity) {

    /** Copies the picked content into the app's cache and returns that file. */
    fun resolveFile(uri: Uri): File {
        val name = uri.lastPathSegment?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        val file = File(activity.cacheDir, name ?: "picked_file")
        activity.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    /** Tells the user why the picked file can't be sent. */
    fun showError(title: String, message: String) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Drops the current pick: the helper keeps none (resolveFile hands the copy on at once). */
    fun clearSelection() {
    }

    companion object {
        /** What the file picker is asked for: any type. */
        const val PICK_INPUT = "*/*"

        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        /**
         * The file types the chat may send: the image types the picker callback names
         * (app.chat.PhotoPickerCallback); no file lists further document types.
         */
        @JvmField
        val ALLOWED_EXTENSIONS: Set<String> = setOf("png", "svg", "jpg", "jpeg", "tiff")
    }
}
