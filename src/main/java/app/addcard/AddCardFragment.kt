package app.addcard

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.UiUtils.Companion.showMessageDialog
import app.ui.setUnderline as underlineText
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentNewCardBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.shell.BaseFragment
import app.card.ScanCardFragment
import com.cyroren.pz.ui.web.WebActivity

class AddCardFragment : BaseFragment() {

    companion object {
        const val ARG_REQUEST_KEY = "arg_request_key"

        /** The screen that posts its result under [requestKey] once a card is bound. */
        fun newInstance(requestKey: String): AddCardFragment =
            AddCardFragment().apply { arguments = bundleOf(ARG_REQUEST_KEY to requestKey) }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Public because ResourceStateCollector toggles these views directly.
     */
    val binding by viewBinding(FragmentNewCardBinding::bind)

    private val viewModel by viewModels<AddCardViewModel> { viewModelFactory }
    /**
     * A missing argument becomes an empty key, and showCardBound still posts its result under that
     * key.
     */
    private val requestKey by lazy { arguments?.getString(ARG_REQUEST_KEY).orEmpty() }

    override fun getTitle(context: Context): String = getString(R.string.title_add_card)

    override fun getLayoutId(): Int = R.layout.fragment_new_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A card bound on CheckCardFragment is told as one issued here.
        setFragmentResultListener("check_card_request_key") { _, _ -> showCardBound() }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts again.
        AnUtils.logFirebaseEvent("\u044d\u043a\u0440\u0430\u043d_\u0421\u043e\u0437\u0434\u0430\u043d\u0438\u0435\u041d\u043e\u0432\u043e\u0439\u041a\u0430\u0440\u0442\u044b")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing token becomes an empty string and is still emitted when newCardButton is
        // clicked.
        val authToken = arguments?.getString("extra_auth_token").orEmpty()
        binding.apply {
            // A card the client holds is scanned (ScanCardFragment, then CheckCardFragment binds it).
            addCardButton.clicksFlow().onEach {
                navigate(ScanCardFragment())
            }.launchIn (viewLifecycleOwner.lifecycleScope)
            // Without a card: the caller goes on as after a bound one (its result listener closes this
            // screen); opened with no request key (the card screen's block), the screen closes itself.
            extraButton.clicksFlow().onEach {
                if (requestKey.isEmpty()) navigateBack() else setFragmentResult(requestKey, Bundle())
            }.launchIn (viewLifecycleOwner.lifecycleScope)
            newCardButton.clicksFlow().onEach {
                viewModel.eventChannel.emit(authToken)
            }.launchIn (viewLifecycleOwner.lifecycleScope)
            linkText.underlineText()
            linkText.clicksFlow().onEach {
                WebActivity.start(6, requireContext())
            }.launchIn (viewLifecycleOwner.lifecycleScope)
        }
        val events = viewModel.events
        val eventsOwner = viewLifecycleOwner
        // Collection runs only while the view is at least STARTED. Clicks emitted while it is
        // stopped reach no subscriber and are dropped.
        eventsOwner.lifecycleScope.launch {
            events.flowWithLifecycle(eventsOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect(ResourceStateCollector(0, this@AddCardFragment))
        }
        val bindingFlow = viewModel.bindingFlow
        val bindingOwner = viewLifecycleOwner
        bindingOwner.lifecycleScope.launch {
            // Index 1 only casts each value, so this keeps bindingFlow collected while STARTED
            // without changing the UI.
            bindingFlow.flowWithLifecycle(bindingOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect(ResourceStateCollector(1, this@AddCardFragment))
        }
    }

    /**
     * The client refresh starts before the dialog. The result is posted once per dialog emission,
     * and the collection is cancelled when the view is destroyed.
     */
    fun showCardBound() {
        viewModel.setCardBindingDone()
        showMessageDialog(requireContext(), getString(R.string.card_binded))
                .onEach { setFragmentResult(requestKey, Bundle()) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
