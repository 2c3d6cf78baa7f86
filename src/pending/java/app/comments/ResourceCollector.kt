/*
 * Updates the feedback screen for each state of a send request. Every emission first switches the
 * send button and the progress indicator according to the loading flag. An error shows a dialog
 * when one is present. Success resets the form: it issues a new stateUuid, hides the keyboard,
 * clears the message, deletes the attached copies, empties the list, selects the first category
 * and shows a thanks dialog whose results go to onDialogResult.
 */
package app.comments

import android.view.View
import app.ui.UiUtils
import androidx.lifecycle.lifecycleScope
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.UUID

class ResourceCollector(
    private val fragment: FeedbackFragment
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {

        val isStateLoading = value.isLoading

        fragment.binding.apply {
            // INVISIBLE keeps the button's space in the layout during loading, while GONE removes
            // the progress view from the layout otherwise.
            sendButton.visibility = if (isStateLoading) View.INVISIBLE else View.VISIBLE
            progress.visibility = if (isStateLoading) View.VISIBLE else View.GONE
        }

        when (value.status) {

            Resource.Status.LOADING -> {
            }

            Resource.Status.ERROR -> {
                // An error state without an error object shows nothing.
                value.error?.let {
                    UiUtils.showErrorDialogWithCallback(
                        error = it,
                        context = fragment.requireContext(),
                        handleSkip = null
                    )
                }
            }

            Resource.Status.SUCCESS -> {
                // A new random id is generated on each success.
                fragment.stateUuid = UUID.randomUUID().toString()
                fragment.binding.apply {
                    // Without an attached activity the keyboard is not hidden, but the rest of the
                    // reset still runs.
                    fragment.activity?.let {
                        UiUtils.hideKeyboardFrom(
                            context = it,
                            view = messageEdit
                        )
                    }
                    messageEdit.setText("")

                    // Delete the stored copies of the sent attachments
                    fragment.viewModel.let {
                        val files = it.attachedFiles
                        val fileProvider = it.fileRepository
                        files.value.forEach { file ->
                            val name = file.name
                            // A file is deleted only when the repository file with the same name
                            // exists.
                            val fileState = fileProvider.getFile(name)
                            if (fileState.exists())
                                file.delete()
                        }
                        // The list is emptied whether or not each delete succeeded.
                        files.value = emptyList()
                    }
                    categorySpinner.setSelection(0)

                    // Each value the message dialog's flow emits calls onDialogResult, and
                    // collection stops with the view lifecycle.
                    UiUtils.showMessageDialog(
                        context = fragment.requireContext(),
                        index = 13,
                        text = fragment.getString(R.string.label_thanks_for_appeal)
                    )
                        .onEach { fragment.onDialogResult() }
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }
            }
        }
    }
}
