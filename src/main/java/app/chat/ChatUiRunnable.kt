/*
 * Applies one of several chat screen updates to a ChatFragment when run, with the kind fixed at
 * construction choosing the update. Updates re-enable input, show errors through the fragment's
 * error controller, start file picking or a storage permission request, show the send button,
 * clear the message text, or adjust the attach button and hint for the chat mode. View updates are
 * skipped when the fragment has no view at run time, and each lookup tolerates a missing widget.
 * Error kinds and the file-picking kind do not touch the view, and any unlisted kind shows the
 * generic error.
 */
package app.chat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.chat3.ChatErrorType
import app.filepicker.FilePickerHelper
import com.cyroren.pz.R

// [kind] selects which UI update is applied to the chat fragment
class ChatUiRunnable(val fragment: ChatFragment, val kind: Int) : Runnable {
override fun run() {
    when (kind) {
        // Restores the bar, the attach button and the input field to enabled and fully opaque,
        // then tells the fragment input is active.
        0 -> {
            fragment.view?.let { root ->
                //enable interactive views
                val bottomBar = root.findViewById<ConstraintLayout>(R.id.bottom_bar)
                bottomBar?.isEnabled = true

                val attachImage = root.findViewById<ImageButton>(R.id.attach_file_image_button)
                attachImage?.isEnabled = true
                attachImage?.alpha = 1f

                val inputEditText = root.findViewById<EditText>(R.id.input_message_edit_text)
                inputEditText?.isEnabled = true
                inputEditText?.alpha = 1f

                fragment.updateInputState(true)
            }
        }
        1 -> {
            // Airplane mode and no internet have separate kinds so each shows its own error type.
            fragment.errorController().showError(ChatErrorType.AIRPLANE_MODE)
        }
        2 -> {
            fragment.errorController().showError(ChatErrorType.NO_INTERNET)
        }
        3 -> {
            // On API 33 and above the picker starts without any storage permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //try to pick file
                fragment.filePickerLauncher.launch(FilePickerHelper.PICK_INPUT)
            } else {
                val activity = fragment.requireActivity()
                val isReadingPermissionGranted = ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED

                val isWritingPermissionGranted = ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED

                // Both read and write must be granted; if either is missing, both are requested
                // together.
                if (isReadingPermissionGranted && isWritingPermissionGranted) {
                    //try to pick file
                    fragment.filePickerLauncher.launch(FilePickerHelper.PICK_INPUT)
                } else {
                    //request storage permissions for device below android 13 (API level 33)
                    fragment.permissionLauncher.launch(
                            arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                    )
                }
            }
        }
        4 -> {
            // Only visibility changes here; the input state is left as it is.
            fragment.view?.let { root ->
                //show send button
                val sendButton = root.findViewById<ImageButton>(R.id.send_message_image_button)
                sendButton?.visibility = View.VISIBLE
            }
        }
        5 -> {
            fragment.view?.let { root ->
                val sendButton = root.findViewById<ImageButton>(R.id.send_message_image_button)
                sendButton?.visibility = View.VISIBLE
            }
            // Kinds 5 and 6 both show the send button and differ only in the state passed to
            // updateInputState, true here and false in kind 6.
            fragment.updateInputState(true)
        }
        6 -> {
            fragment.view?.let { root ->
                val sendButton = root.findViewById<ImageButton>(R.id.send_message_image_button)
                sendButton?.visibility = View.VISIBLE
            }
            fragment.updateInputState(false)
        }
        7 -> {
            fragment.view?.let { root ->
                //clear `input text`
                val inputEditText = root.findViewById<EditText>(R.id.input_message_edit_text)
                // An empty or missing field is left untouched, so clear runs only when there is
                // text.
                if ((inputEditText?.text?.length ?: 0) > 0) {
                    inputEditText?.text?.clear()
                }
            }
        }
        8 -> {
            fragment.view?.let { root ->
                //update input UI for the current chat mode
                val currentChatMode = fragment.mode
                // Modes not named below leave the attach button and hint as they were.
                when (currentChatMode) {
                  //IN_MANAGER_TALK || IN_BOT_TALK
                    ChatMode.IN_MANAGER_TALK , ChatMode.IN_BOT_TALK -> {
                        val attachImageButton = root.findViewById<ImageButton>(R.id.attach_file_image_button)
                        attachImageButton?.visibility = View.VISIBLE

                        val inputEditText = root.findViewById<EditText>(R.id.input_message_edit_text)
                        inputEditText?.hint = fragment.getString(R.string.input_message_hint_text)
                    }
                    ChatMode.BOT_WAITING_MANAGER -> {
                        //hide file `attachment`
                        val attachImageButton = root.findViewById<ImageButton>(R.id.attach_file_image_button)
                        attachImageButton?.visibility = View.GONE

                        //clear `hint`
                        val inputEditText = root.findViewById<EditText>(R.id.input_message_edit_text)
                        // The hint is set to an empty string rather than to a resource, so the
                        // field shows no placeholder while waiting.
                        inputEditText?.hint = ""
                    }
                    else -> Unit
                }
            }
        }
        else -> {
            // Any kind outside 0 to 8 falls through to the generic error.
            fragment.errorController().showError(ChatErrorType.GENERIC)
        }
    }
}
}
