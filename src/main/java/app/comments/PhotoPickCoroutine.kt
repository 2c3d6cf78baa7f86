/*
 * Starts image capture or picking for the feedback screen and loads a URL parameter. pickPhoto
 * with choice 0 asks for the camera permission and then launches a capture intent aimed at a new
 * file in the app's external files directory. Choice 1 opens a chooser over the gallery pick
 * intent, and any other value does nothing. The results come back through the fragment's
 * captureLauncher and attachLauncher. loadUrl maps a type number to a parameter key and collects
 * that parameter's flow into a StateCollector.
 */
package app.comments

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.imaging.isGranted
import permissions.PermissionRequester
import app.rating.WebViewModel
import app.ui.cart.StateCollector
import com.cyroren.pz.R
import java.io.File

class PhotoPickCoroutine(
    private val fragment: FeedbackFragment
) {
    suspend fun pickPhoto(choice: Int) {
        when (choice) {
            0 -> {
                // Suspends until the user answers the permission prompt, and no intent is launched
                // unless isGranted accepts the answer.
                val granted = PermissionRequester(
                    fragment.requireActivity()
                ).request(
                    arrayOf(Manifest.permission.CAMERA)
                )
                if (isGranted(granted)) {
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).run {
                        // The file is not created here, because the camera app writes the photo to
                        // the URI built from it.
                        val file = File(
                            fragment.requireActivity().getExternalFilesDir(null),
                            fragment.viewModel.nextFileName()
                        )
                        // getUriForFile throws if the authority names no declared FileProvider or
                        // if the file lies outside the paths that provider exposes.
                        putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(
                                fragment.requireActivity(),
                                "com.cyroren.pz.authority",
                                file
                            )
                        )
                        // This asks for a limit of 512 * 1024 = 524288 bytes.
                        putExtra(
                            MediaStore.EXTRA_SIZE_LIMIT,
                            512 * 1024
                        )
                        fragment.captureLauncher.launch(this)
                    }
                }
            }
            1 -> {
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ).apply {
                    type = "image/*"
                    fragment.attachLauncher.launch(
                        Intent.createChooser(this, fragment.getString(R.string.label_choose_file))
                    )
                }
            }
        }
    }

    suspend fun loadUrl(viewModel: WebViewModel, type: Int) {
        val key = when (type) {
            0 -> "URL_AGREEMENTS_ANDROID"
            1 -> "URL_PLATFOMNI"
            2 -> "URL_ABOUT"
            3 -> "URL_HOW_TO_ORDER"
            4 -> "URL_PAYMENT_OFFER"
            6 -> "TYPE_BONUS_RULES"
            7 -> "URL_JOBS"
            8 -> "URL_PARTNERSHIP"
            else -> ""
        }
        // collect does not return until the parameter flow completes, so the calling coroutine
        // stays suspended here.
        viewModel.parametersRepository.observeParameters(key).collect(StateCollector(viewModel, 2))
    }
}
