/*
 * Updates the feedback form from the fragment's two flows. Mode 0 fills name, phone and e-mail
 * from a Resource of Client. Any other mode reads the value as a send state. It switches between
 * the progress bar and the send button and handles success or error. On success it shows a
 * thank-you dialog, starts a new session UUID, hides the keyboard and clears the question.
 */
package app.sync

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.checkout.SwitchFlow
import app.coroutines.actions.ActionContinuation
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import java.util.UUID

class FeedbackCollector(
        private val binding2: FaqFeedbackFragment,
        private val ruleTriple: Int
    ) : FlowCollector<Any?> {
    /**
     * The casts check only the Resource type, so a value of any other type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (ruleTriple) {
            0 -> {
                // Pre-fills the contact fields with the current client's data
                val taskStatus = value as Resource<Client>
                // data may be null, and then setText(null) leaves each field empty.
                val client = taskStatus.data
                val binding = binding2.viewBinding
                binding.editName.setText(client?.name)
                binding.editPhone.setText(client?.phone)
                binding.editEmail.setText(client?.email)
            }
            else -> {
                // Reflects the state of the question being sent
                val resource3 = value as Resource<*>
                val loading = resource3.isLoading
                val binding = binding2.viewBinding
                binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the form
                // does not shift while progress shows.
                binding.buttonSend.visibility = if (loading) View.INVISIBLE else View.VISIBLE
                val status = resource3.status
                when(status) {
                    // LOADING needs nothing more, because the visibility changes above already
                    // cover it.
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        val context = binding2.requireContext()
                        val binding3 = binding2
                        run {
                            val string = binding3.getString(R.string.label_thanks_for_question)
                            val switchFlow = SwitchFlow(
                                    UiUtils.showMessageDialog(context, string),
                                    ActionContinuation(binding2, null, 6),
                                    3
                                )
                            // Launched in the view lifecycle scope so the dialog's flow is
                            // cancelled if the view is destroyed.
                            switchFlow.launchIn(binding3.viewLifecycleOwner.lifecycleScope)
                        }
                        // Replaces the session id so the next send starts with a fresh value.
                        binding3.sessionUuid = UUID.randomUUID().toString()
                        binding2.activity?.let {
                            UiUtils.hideKeyboard(it)
                        }
                        // Only the question is cleared; name, phone and e-mail stay for another
                        // question.
                        binding2.viewBinding.editQuestion.setText("")
                    }
                    Resource.Status.ERROR -> {
                        // An ERROR state without an error object shows no dialog.
                        resource3.error?.let {
                            val context = binding2.requireContext()
                            UiUtils.showErrorDialogWithCallback(it, context)
                        }
                    }
                }
            }
        }
    }
}
