/*
 * Hosts the bonus program screen. It builds its view model from the injected factory, re-requests
 * a card refresh when the check-card dialog returns a result, and hands all view binding to
 * LifecycleCollector. After a successful bind it refreshes the client and tells the user.
 */
package app.bonus

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentBonusProgramBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.ui.shell.BaseFragment
import app.ui.UiUtils

class BonusProgramFragment : BaseFragment() {
    val viewBinding: FragmentBonusProgramBinding by viewBinding(FragmentBonusProgramBinding::bind)
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolves to this fragment. It is lazy so the view model lambdas can read the store and
     * extras only when the view model is first accessed.
     */
    private val ownerProvider = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * viewModelFactory must be injected before viewModel is first read, or the lateinit access
     * throws.
     */
    val viewModel: BonusProgramViewModel by createViewModelLazy(
        BonusProgramViewModel::class, { ownerProvider.value.viewModelStore },
        { DefaultExtrasFactory(ownerProvider)() }, { viewModelFactory })
    override fun getLayoutId() = R.layout.fragment_bonus_program
    override fun getTitle(context: Context): String = getString(R.string.title_bonus_program)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result under this key, whatever its bundle, starts a new refresh through the same
        // signal as the bind button.
        setFragmentResultListener("check_card_request_key") { _, _ ->
            viewModel.refreshSignal.tryEmit(Unit)
        } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so collection ends when the view is destroyed, even if the
        // fragment remains.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector(this@BonusProgramFragment, Lifecycle.State.STARTED, this@BonusProgramFragment).collect() }
    }

    /**
     * The client refresh runs in viewModelScope, so it outlives the view. The message dialog is
     * started right after the launch, without waiting for the refresh to finish.
     */
    fun onCardBound() {
        viewModel.viewModelScope.launch { viewModel.clientRepository.refreshClient()
        }.also { UiUtils.showMessageDialog(requireContext(),
            getString(R.string.card_binded)).launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
