/*
 * Shows the user's referral code with copy and share actions. The ViewModel is created through the
 * injected factory and scoped to this fragment. onViewCreated wires the click handlers, then
 * collects two ViewModel flows and hands each one to a ReferralCodeCollector that writes into the
 * view binding.
 */
package app.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.clicks
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentReferralCodeBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReferralCodeFragment : BaseFragment() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_referral_code

    override fun getTitle(context: Context): String = 
        getString(R.string.label_referral_code)

    /**
     * Must be injected before viewModel is first read, which here happens in onViewCreated;
     * otherwise the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewBinding: FragmentReferralCodeBinding by viewBinding(FragmentReferralCodeBinding::bind)

    /**
     * Resolves to the fragment itself and is used both for the ViewModel store and for the
     * creation extras.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    private val viewModel: ReferralCodeViewModel by createViewModelLazy(
        viewModelClass = ReferralCodeViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        extrasProducer = DefaultCreationExtrasProvider(ownerLazy),
        factoryProducer = { viewModelFactory }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding

        binding.copyButton.clicks()
            .onEach {
                // Copies whatever code text is currently displayed; if the clipboard service is
                // unavailable, the call is skipped.
                val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(ClipData.newPlainText(null, viewBinding.codeView.text))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.shareButton.clicks()
            .onEach {
                // The shared message is the referral text parameter, a line break, then the code.
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "${binding.parameterView.text}\n${binding.codeView.text}")
                startActivity(Intent.createChooser(intent, null))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val state = viewModel.state
        val stateOwner = viewLifecycleOwner
        // Collection runs only while the view is at least STARTED, restarts when the view returns
        // to that state, and ends when the view lifecycle is destroyed.
        stateOwner.lifecycleScope.launch {
            state.flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(ReferralCodeCollector(this@ReferralCodeFragment, 0))
        }

        val referralTextParameter = viewModel.referralTextParameter
        val parameterOwner = viewLifecycleOwner
        // Type 1 routes the parameter flow to the text-rendering branch of the collector.
        parameterOwner.lifecycleScope.launch {
            referralTextParameter.flowWithLifecycle(parameterOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(ReferralCodeCollector(this@ReferralCodeFragment, 1))
        }
    }
}
