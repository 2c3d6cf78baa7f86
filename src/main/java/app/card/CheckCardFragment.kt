/*
 * Shows a card number passed in as an argument and lets the user check it. A buy tap emits the
 * number into the view model's events flow. The view model's cards flow is collected only while
 * the view is at least started. The other button pops back, and setLoading swaps the progress
 * indicator for the buttons.
 */
package app.card

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.clicks
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentCheckCardBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class CheckCardFragment : BaseFragment() {
    companion object {
        /**
         * Bundle key that newInstance writes the card under and the card property reads it back
         * from.
         */
        private val KEY_CARD = "arg_card"

        fun newInstance(card: String): CheckCardFragment {
            return CheckCardFragment().apply {
                arguments = bundleOf(KEY_CARD to card)
            }
        }
    }

    /**
     * Must be assigned before viewModel is first read, because the viewModels lambda reads it at
     * that point; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CheckCardViewModel by viewModels { viewModelFactory }
    private val viewBinding by viewBinding(FragmentCheckCardBinding::bind)
    /**
     * Null when arguments are missing or lack KEY_CARD; the value is read once and then kept.
     */
    private val card: String? by lazy { arguments?.getString(KEY_CARD) }

    /**
     * Told the check's result besides the fragment result (2 after a successful check); may be
     * null.
     */
    var callback: ResultCallback? = null

    fun interface ResultCallback {
        fun onResult(result: Int)
    }

    public override fun getLayoutId(): Int {
        return R.layout.fragment_check_card
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.cardNumber.text = card

        // Each tap emits the current card, possibly null; events keeps no replay, so a value
        // reaches cards only while cards is being collected.
        binding.buy.clicks()
            .onEach { viewModel.events.emit(card) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.addOutline.clicks()
            .onEach { parentFragmentManager.popBackStack() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The owner is read once so that the launching scope and the lifecycle gating collection
        // belong to the same view.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            collectCardState(owner, viewModel.cards)
        }
    }

    override fun getTitle(context: Context): String {
        return getString(R.string.title_add_card)
    }

    /**
     * Hiding both buttons while loading stops another buy tap from emitting a second card until
     * loading ends.
     */
    fun setLoading(isLoading: Boolean) {
        viewBinding.progress.isVisible = isLoading
        viewBinding.buy.isVisible = !isLoading
        viewBinding.addOutline.isVisible = !isLoading
    }
}
