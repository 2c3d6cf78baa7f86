/*
 * Bottom sheet that offers the contact channels: mail, call, site and chat. A tap on mail, call or
 * site sends that view's id into the activity-scoped ContactViewModel's contactRequests. The view
 * model turns the id into a link that comes back on contactLinkFlow and is opened with
 * ACTION_VIEW. A header tap expands the sheet fully. The three channel rows are shown or hidden by
 * the login check each time the view reaches STARTED.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.DialogContactBinding
import app.referral.ActionCoroutine
import app.ui.shell.BaseBottomSheet
import app.ui.clicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ContactDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContactDialogFragment : BaseBottomSheet() {
    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so the sheet shares this view model with the activity's other
     * fragments. viewModelFactory must be injected before the first access.
     */
    val viewModel: ContactViewModel by activityViewModels { viewModelFactory }
    private val viewBinding by viewBinding(ContactDialogBinding::bind)
    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view binding delegate binds to this inflated view.
        return inflater.inflate(R.layout.contact_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.header.clicks()
            .onEach {
                (dialog as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With collapsed skipped, dragging the expanded sheet down hides it instead of
                    // stopping half-open.
                    skipCollapsed = true
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // tryEmit never suspends. With one buffer slot, a tap made while the slot is still full is
        // dropped. Because contactLinkFlow uses flatMapLatest, a new tap cancels the link lookup
        // of the one before it.
        binding.mail.clicks()
            .onEach { viewModel.contactRequests.tryEmit(R.id.mail) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.call1.clicks()
            .onEach { viewModel.contactRequests.tryEmit(R.id.call1) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.site.clicks()
            .onEach { viewModel.contactRequests.tryEmit(R.id.site) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The chat row shows only where the chosen city has the chat (ActionCoroutine case 3), and
        // opens the support chat (ContactActionsContinuation case 2).
        viewModel.regionsState
            .onEach(ActionCoroutine(DialogContactBinding.bind(view), null, 3) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The chat row is looked up by id rather than through the binding.
        view.findViewById<View>(R.id.chat).clicks()
            .onEach(ContactActionsContinuation(this, null, 2) as suspend (Unit) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each chosen channel's link opens in the app that handles it (the dialer for "tel:").
        viewModel.contactLinkFlow
            .onEach { link -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // repeatOnLifecycle runs the block again each time the view returns to STARTED, for
        // example after coming back from the dialer. This rechecks the account, and the block is
        // cancelled on STOPPED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A guest sees none of the three channel rows; a signed-in client sees all three.
                val isClientActive = viewModel.isAuthorized()
                binding.call1.isVisible = isClientActive
                binding.mail.isVisible = isClientActive
                binding.site.isVisible = isClientActive
            }
        }
    }
}
