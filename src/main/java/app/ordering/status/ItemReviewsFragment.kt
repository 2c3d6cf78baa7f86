/*
 * Displays an item's reviews and lets the user start writing one. The item id is read from the
 * arguments bundle, both in onViewCreated and in the sign-in callback. Each time the view is
 * created, the list is built from three sections and the view model's state is collected while the
 * view is started. Loading for the item is requested last.
 */
package app.ordering.status

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import app.checkout.ResourceCollector
import app.decoration.GridSpacingDecoration
import app.home2.DummyAdapter
import app.leavereview.ui.LeaveReviewFragment
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentItemReviewsBinding
import com.cyroren.pz.ui.auth.AuthActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Shows the list of reviews of an item.
 */
class ItemReviewsFragment : BaseFragment() {

    @Inject internal lateinit var viewModelProvider: ViewModelProvider.Factory

    private val viewBinding by viewBinding(FragmentItemReviewsBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_item_reviews

    private val viewModel by viewModels<ItemReviewsViewModel> { viewModelProvider }

    /**
     * Lazy so getString runs only once the fragment is attached, in onViewCreated. The instance
     * lives as long as the fragment, so a recreated view reuses it.
     */
    val emptyStateSection = lazy {
        val emptyState = EmptyStateBuilder().apply {
            text = getString(R.string.label_empty)
            buttonText = getString(R.string.button_retry)
        }
        StateSection(emptyState)
    }
    val reviewsSection = lazy { ReviewsSection(false) }

    /** The sign-in a guest is sent to from "Оставить отзыв", as on the item card; signed in, the form opens. */
    private val reviewAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only a successful sign-in opens the form, and a cancelled one leaves the user here. The
        // id is read again from the arguments because this callback is registered before
        // onViewCreated runs.
        if (it.resultCode == Activity.RESULT_OK) navigate(LeaveReviewFragment.newInstance(requireArguments().getLong("ARGS_ITEM_ID")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemId = requireArguments().getLong("ARGS_ITEM_ID")
        viewBinding.leaveReviewButton.clicksFlow()
            .onEach {
                // Any account of this type counts as signed in and goes straight to the form. With
                // none, the sign-in activity starts and the launcher above takes over.
                if (AccountManager.get(requireContext()).getAccountsByType("com.cyroren.pz.account").isNotEmpty()) navigate(LeaveReviewFragment.newInstance(itemId))
                else reviewAuthLauncher.launch(Intent(requireContext(), AuthActivity::class.java))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.reviewsList.apply {
            adapter = ConcatAdapter().apply {
                // Sections are concatenated in this order: DummyAdapter first, then the empty
                // state, then the reviews.
                addSections(DummyAdapter(false), emptyStateSection.value, reviewsSection.value)
            }
            addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.base_0), 1))
        }

        val lifecycleOwner = viewLifecycleOwner
        // Collection stops below STARTED and restarts on return, and as a StateFlow it delivers
        // the latest value again.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(ResourceCollector(this@ItemReviewsFragment, 25))
        }

        // A new request is made every time the view is created.
        viewModel.loadReviews(itemId)
    }

    override fun getTitle(context: Context): String = context.getString(R.string.label_item_reviews)

    companion object {
        /** The reviews of the item [itemId]. */
        @JvmStatic
        fun newInstance(itemId: Long) = ItemReviewsFragment().apply { arguments = bundleOf("ARGS_ITEM_ID" to itemId) }
    }
}
