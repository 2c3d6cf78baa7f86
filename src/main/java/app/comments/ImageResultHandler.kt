/*
 * Handles the results of the camera and image-pick activities for the feedback screen by adding a
 * File to the view model's attachedFiles list. The constructor id selects the branch: 0 treats the
 * result as a camera capture, and any other value treats it as a picked image. For a picked image,
 * the URI content is streamed into a new file from fileRepository, and the file is added only
 * after the copy finishes. Either branch assigns a newly built list instead of changing the old
 * one in place.
 */
package app.comments

import android.app.Activity
import android.content.ContentResolver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * One instance serves one launcher, and id fixes which of the two branches onActivityResult runs
 * for every result it receives.
 */
class ImageResultHandler(
    private val fragment: FeedbackFragment,
    private val id: Int
) : ActivityResultCallback<ActivityResult> {

    // 0: a photo taken by the camera, otherwise: a picked image copied into the app's storage
    override fun onActivityResult(result: ActivityResult) {
        when (id) {
            0 -> {
                // A cancelled or failed capture leaves attachedFiles unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = fragment.viewModel
                    // The file is only looked up here under a freshly drawn name and is not
                    // written by this code.
                    val outputFile = viewModel.fileRepository.getFile(viewModel.nextFileName())
                    val attachedFiles = viewModel.attachedFiles
                    // The list is copied, extended and assigned back, so the previously published
                    // list object is left as it was.
                    attachedFiles.value = attachedFiles.value
                        .toMutableList()
                        .apply { add(outputFile) }
                        .toList()
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {

                    val viewModel = fragment.viewModel

                    // A null Intent, or an Intent without data, gives a null uri, and then nothing
                    // is copied or attached.
                    val uri = result.data?.data

                    val attachedFiles = viewModel.attachedFiles

                    val fileProvider = viewModel.fileRepository

                    uri?.let {
                        val outputFile = fileProvider.getFile(viewModel.nextFileName())
                        // Becomes true only once both streams have closed without an exception.
                        var copied = false
                        try {
                            // Only content and file URIs yield a stream, so any other scheme (for
                            // example http) gives null and nothing is copied.
                            val inputStream = when (it.scheme) {
                                ContentResolver.SCHEME_CONTENT -> {
                                    fileProvider.application.contentResolver.openInputStream(uri)
                                }
                                ContentResolver.SCHEME_FILE -> {
                                    val path = uri.path
                                    // A file URI is refused when its canonical path lies under the
                                    // app's own data directory, and a URI without a path is
                                    // refused too.
                                    if (path != null && !isInAppDataDir(File(path))) {
                                        FileInputStream(path)
                                    } else {
                                        null
                                    }
                                }
                                else -> null
                            }
                            // A null stream skips the whole block, so copied stays false.
                            inputStream?.use { input ->
                                FileOutputStream(outputFile).use { output ->
                                    val buffer = ByteArray(8192)
                                    // Each read returns up to 8192 bytes and -1 at the end of the
                                    // stream. For example, a 20000-byte image is written as 8192,
                                    // 8192 and 3616 bytes before -1 stops the loop.
                                    do {
                                        val bytesRead = input.read(buffer)
                                        if (bytesRead <= 0) break
                                        output.write(buffer, 0, bytesRead)
                                    } while (true)
                                    output.flush()
                                }
                                copied = true
                            }
                        } catch (ignore: Exception) {
                        }
                        // Any exception while opening, reading or writing is swallowed and leaves
                        // copied false, so outputFile is not attached.
                        if (copied) {
                            attachedFiles.value = attachedFiles.value
                                .toMutableList()
                                .apply { add(outputFile) }
                                .toList()
                        }
                    }
                }
            }
        }
    }

    /**
     * Canonicalising both paths resolves ".." and symbolic links before the walk up parentFile to
     * the root. For example, dataDir/a/../b/c.jpg becomes dataDir/b/c.jpg, whose parent chain
     * reaches dataDir and returns true. An IOException from canonicalFile propagates to the
     * caller's try block.
     */
    private fun isInAppDataDir(file: File): Boolean {
        val dataDir = File(
            fragment.viewModel.fileRepository.application.applicationInfo.dataDir
        ).canonicalFile
        var current: File? = file.canonicalFile
        while (current != null) {
            if (current == dataDir) return true
            current = current.parentFile
        }
        return false
    }
}
