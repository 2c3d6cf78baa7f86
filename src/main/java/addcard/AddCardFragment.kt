/*
 * Lets the user enter a card number, submit it for activation through AddCardViewModel, and pass
 * the number to the host activity on success. On first creation it navigates straight to
 * ScanCardFragment, and the scan button does so again later. Each activate click sends an AddCard
 * action into the view model's channel, built from the typed text and the token from the
 * arguments. The view model's state flow then drives the loading look, the success hand-off and
 * the error message.
 */
package addcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.card.ScanCardFragment
import app.ui.MultiTextWatcher
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentAddCardBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AddCardFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then; here
     * the first access is in onViewCreated.
     */
    val viewModel: AddCardViewModel by viewModels { viewModelFactory }
    private val viewBinding by viewBinding(FragmentAddCardBinding::bind)
    internal val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            android.util.Log.d("test teg", "test tag")
        }

    override fun getLayoutId() = R.layout.fragment_add_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment is being recreated, so the scan screen is not
        // navigated to a second time.
        if (savedInstanceState == null) {
            navigate(ScanCardFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        AnUtils.logFirebaseEvent("экран_АктивацияКарты")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing extra_token gives an empty token rather than null; requireArguments itself
        // throws if the fragment has no arguments.
        val token = requireArguments().getString("extra_token").orEmpty()
        viewBinding.cardNumberInput.addTextChangedListener(MultiTextWatcher(viewBinding.cardNumberLayout))
        // The text is read at click time, and the collector lives in the view's lifecycle scope,
        // so it ends when the view is destroyed.
        viewBinding.activateButton.clicksFlow().onEach {
            viewModel.channel.emit(
                AddCardViewModel.Action.AddCard(viewBinding.cardNumberInput.text.toString(), token)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.scanButton.clicksFlow().onEach {
            navigate(ScanCardFragment())
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val stateFlow = viewModel.stateFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED; on return it gets the latest state again.
            stateFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        AddCardViewModel.State.Loading -> {
                            setLoading(true)
                        }

                        // Passes the text now in the input, not a value from the view model; for
                        // any other activity type the cast yields null and nothing happens.
                        AddCardViewModel.State.AddCardSuccess -> {
                            (activity as? SelectCardActivity)?.passCardResult(viewBinding.cardNumberInput.text.toString())
                        }

                        AddCardViewModel.State.AddCardError -> {
                            setLoading(false)
                            showMessage(R.string.error_add_card_invalid, R.id.content_layout)
                        }
                    }
                }
        }
    }

    override fun getTitle(context: Context) = getString(R.string.title_number_card)

    fun setLoading(isLoading: Boolean) {
        // isInvisible hides the button but keeps its space in the layout; disabling the inputs
        // keeps the number fixed while a request runs.
        viewBinding.activateButton.isInvisible = isLoading
        viewBinding.progressBar.isVisible = isLoading
        viewBinding.cardNumberInput.isEnabled = !isLoading
        viewBinding.scanButton.isEnabled = !isLoading
    }
}
