/*
 * Handles three kinds of activity result for ChatFragment, chosen by the kind value passed in.
 * Kind 0 checks a picked file's extension and size, then either hands it to the presenter or shows
 * an error. Kind 1 launches the fragment's permission launcher when at least one requested
 * permission was granted. Any other kind treats the result as a country and passes it to the
 * presenter. The presenter's coroutine scope runs the file handling and the attach-button update.
 */
package app.chat

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.cyroren.pz.R
import country.CountryEntity
import app.filepicker.FilePickerHelper
import kotlinx.coroutines.launch
import java.util.Locale

class PhotoPickerCallback(
    private val owner: ChatFragment,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    /**
     * The result's type depends on kind, so each branch casts it; a result of the wrong type for
     * the kind throws ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val uri = result as Uri?
                val presenter = owner.presenter
                val view = presenter.getAttachedView()
                // The host context comes from the presenter's attached view, not from the owner,
                // so no activity is found while no view is attached.
                val context = if (view != null) (view as ChatFragment).getHostContext() else null
                val activity = context as? Activity
                if (activity != null) {
                    val filePickerHelper = FilePickerHelper(activity)
                    try {
                        if (uri != null) {
                            val selectedFile = filePickerHelper.resolveFile(uri)
                            val fileName = selectedFile.absolutePath
                            val extension = fileName.substringAfterLast('.', "")
                            // The extension is lowercased before the check, so "IMG.JPG" passes
                            // here as "jpg"; a name without a dot yields "" and goes to
                            // clearSelection.
                            if (FilePickerHelper.ALLOWED_EXTENSIONS.contains(extension.lowercase(Locale.getDefault()))) {
                                val fileSize = selectedFile.length()
                                // Only non-empty files below 10 MB are accepted
                                if (fileSize in 1L..<10485760L) {
                                    presenter.scope.launch { presenter.handleFileSelected(selectedFile) }
                                } else {
                                    // The image-size error needs an exact, case-sensitive suffix
                                    // match: "a.png" gets the image message, while "A.PNG" falls
                                    // through to the generic file-size error.
                                    if (fileName.isNotEmpty()) {
                                        for (ext in arrayListOf(
                                            "png",
                                            "svg",
                                            "jpg",
                                            "jpeg",
                                            "tiff"
                                        )) {
                                            if (fileName.endsWith(
                                                    ext,
                                                    ignoreCase = false
                                                )
                                            ) {
                                                filePickerHelper.showError(
                                                    activity.getString(R.string.error_image_size_title),
                                                    activity.getString(R.string.error_image_size_message)
                                                )
                                                return
                                            }
                                        }
                                    }
                                    filePickerHelper.showError(
                                        activity.getString(R.string.error_file_size_title),
                                        activity.getString(R.string.error_file_size_message)
                                    )
                                    return
                                }
                            } else {
                                // A disallowed extension returns early, so the attach button is
                                // not re-enabled on this path.
                                filePickerHelper.clearSelection()
                                return
                            }
                        } else {
                            Log.d(
                                "PhotoPicker",
                                "No media selected"
                            )
                        }
                    } catch (e: Exception) {
                        // Any failure from resolving or inspecting the file is only logged, and
                        // control falls through so the attach button is re-enabled.
                        Log.e("SELECT_FILE ANDROID", e.toString())
                    }
                }
                // Reached after a file is accepted, when no media was picked, when no activity is
                // found, or after an exception; the error-dialog returns skip it.
                presenter.scope.launch { presenter.setShowAttachButton(true) }
                return
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = result as Map<String, Boolean>
                // For example, {READ: false, CAMERA: true} counts as granted; an empty map does
                // not.
                val anyGranted = permissions.values.any { it }
                if (anyGranted) {
                    owner.permissionLauncher.launch(FilePickerHelper.PERMISSIONS)
                }
                return
            }
            else -> {
                // A null result (for example, when nothing was chosen) leaves the presenter's
                // country unchanged.
                val countryEntity = result as CountryEntity?
                if (countryEntity != null) {
                    owner.presenter.setCountry(countryEntity)
                }
                return
            }
        }
    }
}
