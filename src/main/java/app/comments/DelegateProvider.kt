package app.comments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Resource
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The feedback form's send state, collected while the view is started: the send button gives way
 * to the progress while sending; a failure shows its error; a sent appeal clears the form and its
 * stored attachments, starts a new form id and thanks the user.
 */
class DelegateProvider(
    private val flow: Flow<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val continuation: Any?,
    private val fragment: FeedbackFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { value ->
            val resource = value as Resource<*>
            val binding = fragment.binding
            binding.confirm.visibility = if (resource.isLoading) View.INVISIBLE else View.VISIBLE
            binding.progress.visibility = if (resource.isLoading) View.VISIBLE else View.GONE
            when (resource.status) {
                Resource.Status.LOADING -> Unit
                Resource.Status.ERROR -> resource.error?.let {
                    UiUtils.showErrorDialogWithCallback(it, fragment.requireContext())
                }
                Resource.Status.SUCCESS -> {
                    fragment.stateUuid = UUID.randomUUID().toString()
                    fragment.activity?.let { UiUtils.hideKeyboardFrom(it, binding.comment) }
                    binding.comment.setText("")
                    val viewModel = fragment.viewModel
                    viewModel.attachedFiles.value.forEach { file ->
                        if (viewModel.fileRepository.getFile(file.name).exists()) file.delete()
                    }
                    viewModel.attachedFiles.value = emptyList()
                    binding.spinner.setSelection(0)
                    UiUtils.showMessageDialog(fragment.requireContext(), fragment.getString(R.string.label_thanks_for_appeal))
                }
            }
        }
    }
}
