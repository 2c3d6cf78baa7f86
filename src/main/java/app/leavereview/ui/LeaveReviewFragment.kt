/*
 * Shows a review form for the item whose id was passed to newInstance, and turns send-button
 * clicks into Review values emitted into the view model's shared flow. Two view-model flows are
 * collected while the view is at least STARTED: one fills the client name field, and the other
 * reflects submission state by switching between the progress bar and the send button, then
 * showing a thanks dialog or an error dialog. Every collector runs in the view lifecycle scope, so
 * it ends when the view is destroyed.
 */
package app.leavereview.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import app.ui.shell.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentItemLeaveReviewBinding
import com.cyroren.pz.ui.web.WebActivity
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Review

import app.ui.UiUtils
import app.ui.clicks

import javax.inject.Inject

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class LeaveReviewFragment : BaseFragment() {

    companion object {
        const val ARG_ITEM_ID = "args_item_id"

        /** The review form of the item [itemId]. */
        @JvmStatic
        fun newInstance(itemId: Long) = LeaveReviewFragment().apply { arguments = bundleOf(ARG_ITEM_ID to itemId) }
    }

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate builds the
     * view model lazily with this factory.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    private val viewModel by viewModels<LeaveReviewViewModel> { viewModelProvider }
    override fun getLayoutId(): Int = R.layout.fragment_item_leave_review
    override fun getTitle(context: Context): String = context.getString(R.string.label_leave_review)

    val viewBinding: FragmentItemLeaveReviewBinding by viewBinding(FragmentItemLeaveReviewBinding::bind)

    /**
     * The text is read when the button is clicked. Null or whitespace-only input is dropped, and
     * only the trimmed text is sent, with the item and the stars chosen (none chosen asks for them).
     * Click collection ends with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click on the send button submits the entered review
        viewBinding
            .sendButton
            .clicks()
            .transformLatest { emit(viewBinding.reviewInput.text?.toString()) }
            .filterNotNull()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .onEach { message ->
                val rating = viewBinding.ratingBar.count
                // A rating of zero only shows a hint dialog, and no Review is emitted.
                if (rating == 0) {
                    UiUtils.showMessageDialog(requireContext(), getString(R.string.label_set_rating))
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                } else {
                    // Bundle.getLong returns 0 when the key is absent, so a fragment not built
                    // through newInstance would send item id 0.
                    val itemId = requireArguments().getLong(ARG_ITEM_ID)
                    // The star count is sent as a Double, so 4 stars becomes 4.0. The client name
                    // field's current text is sent as it stands.
                    viewModel.itemsFeedbackChannel.emit(Review(itemId, rating.toDouble(), viewBinding.clientName.text.toString(), message))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        UiUtils.setLinkText(viewBinding.userAgreement, getString(R.string.text_user_agreement)) {
            WebActivity.start(0, requireContext())
        }

        val clientFlow = viewModel.clientFlow
        // The owner is captured once so the launching scope and flowWithLifecycle are tied to the
        // same view lifecycle.
        val clientOwner = viewLifecycleOwner
        clientOwner.lifecycleScope.launch {
            clientFlow
                .flowWithLifecycle(clientOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // A null client or name clears the field.
                    viewBinding.clientName.text = it.data?.name
                }
        }

        val itemsFeedbackFlow = viewModel.itemsFeedbackFlow
        val feedbackOwner = viewLifecycleOwner
        feedbackOwner.lifecycleScope.launch {
            itemsFeedbackFlow
                .flowWithLifecycle(feedbackOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    val isLoading = it.isLoading
                    // While a request is loading, the send button is hidden, so it cannot start
                    // another submission until the state changes.
                    viewBinding.progressBar.isVisible = isLoading
                    viewBinding.sendButton.isVisible = !isLoading
                    when (it.status) {
                        Resource.Status.LOADING -> Unit
                        // The back stack is popped for each value the dialog flow emits, which
                        // returns the user to the previous screen.
                        Resource.Status.SUCCESS -> UiUtils.showMessageDialog(requireContext(),
                            message = getString(R.string.label_thanks_for_feedback)
                        )
                            .onEach { parentFragmentManager.popBackStack() }
                            .launchIn(viewLifecycleOwner.lifecycleScope)
                        // An ERROR state whose error is null shows nothing.
                        Resource.Status.ERROR -> it.error?.let { error -> UiUtils.showErrorDialog(requireContext(), error) }
                    }
                }
        }
    }
}
