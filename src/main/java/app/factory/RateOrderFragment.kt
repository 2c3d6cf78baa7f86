/*
 * Screen where the user rates an order with a star bar, a list of selectable topics, a comment box
 * and an optional phone field. Star changes go to the view model's ratingCount. They come back as
 * the matching Rate, which bindRate uses to fill the topics and show or hide the form. Pressing
 * send builds an OrderRateData when the checks pass and emits it to orderRate. A result with data
 * closes the screen through back navigation. Each flow collector is tied to the view lifecycle and
 * runs only while it is started.
 */
package app.factory

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.checkedChanges
import app.decoration.GridSpacingDecoration
import app.injection.AssistedViewModelFactoryProvider
import app.section.SelectionMode
import app.section.addSections
import app.ui.textChanges
import app.ui.shell.BaseFragment
import app.ui.MultiTextWatcher
import app.ui.PhoneNumberWatcher
import app.ui.clicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentOrderRateBinding
import com.cyroren.pz.valueobject.OrderRateTopic
import com.cyroren.pz.valueobject.Rate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RateOrderFragment : BaseFragment() {

    /**
     * Must be set before viewModel is first read in onViewCreated; otherwise the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: AssistedViewModelFactoryProvider

    val binding by viewBinding(FragmentOrderRateBinding::bind)
    val viewModel: OrderRateViewModel by viewModels { viewModelFactory.create(this, arguments) }
    /**
     * Lazy, so the same section keeps its checked items across bindRate calls and is read back
     * when send is pressed.
     */
    val topicsAdapter by lazy { TopicsSection(SelectionMode.MULTI_CHOICE) }


    override fun getLayoutId(): Int = R.layout.fragment_order_rate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {


            with(phoneFldEt) {
                addTextChangedListener(MultiTextWatcher(phoneFldLayout))
            }


            with(phoneFldEt) {
                addTextChangedListener(PhoneNumberWatcher())
                // 18 is also the exact length required at send when needCall is checked; both must
                // change together.
                filters = arrayOf(InputFilter.LengthFilter(18))
                // Putting the cursor after the existing text lets the user continue typing after a
                // prefilled number.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) phoneFldEt.setSelection(phoneFldEt.length())
                }
            }

            with(inputTitle) {

                addTextChangedListener(MultiTextWatcher(inputTitleErr))

                // Send is enabled only while the comment box has any text; whitespace-only text is
                // rejected later in the send flow.
                textChanges()
                    .onEach { sendFeedback.isEnabled = it.isNotEmpty() }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

            }

            // tryEmit cannot fail here because ratingCount drops its oldest buffered value instead
            // of suspending.
            rating.setOnRatingChangeListener { _, _, curCount ->
                viewModel.ratingCount.tryEmit(curCount)
            }
            // With no stars selected at start, the form stays hidden until a Rate arrives.
            if (rating.count == 0) bindRate(null)

            val adapter = ConcatAdapter()
            adapter.addSections(topicsAdapter)
            topics.adapter = adapter
            topics.addItemDecoration(
                GridSpacingDecoration(requireContext().resources.getDimensionPixelSize(R.dimen.base_0), 1)
            )

            // bindRate also sets needCall from the Rate, which shows or hides the phone field
            // through this listener.
            needCall.checkedChanges()
                .onEach { phoneFldLayout.isVisible = it }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // A click passes only if the trimmed comment is non-empty and, when needCall is
            // checked, the phone text is exactly 18 characters. For example, a comment of spaces
            // is trimmed to "" and dropped. The order id comes from the fragment arguments, the
            // topics are the section's checked items, and status is always null.
            sendFeedback.clicks()
                .map { inputTitle.text?.toString().orEmpty() }
                .map { it.trim() }
                .filter { !needCall.isChecked || phoneFldEt.length() == 18 }
                .filter { it.isNotEmpty() }
                .map { comment ->
                    OrderRateData(
                        requireArguments().getLong("order_id"),
                        rating.count,
                        ArrayList(topicsAdapter.checkedItems.filterIsInstance<OrderRateTopic>()),
                        comment,
                        phoneFldEt.text?.toString(),
                        null
                    )
                }
                .onEach { viewModel.orderRate.emit(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            val rates = viewModel.rates
            val ratesOwner = viewLifecycleOwner
            ratesOwner.lifecycleScope.launch {
                ratesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The star bar stays disabled until the rates load has produced data.
                    rates.collect { rating.isEnabled = it.data != null }
                }
            }

            val rateResult = viewModel.rateResult
            val rateResultOwner = viewLifecycleOwner
            rateResultOwner.lifecycleScope.launch {
                rateResultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    rateResult.collect {
                        // Only a result with data closes the screen; any other result leaves the
                        // form open.
                        if (it.data != null) requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            val rate = viewModel.rate
            val rateOwner = viewLifecycleOwner
            rateOwner.lifecycleScope.launch {
                rateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null rate, such as zero stars or a count beyond the list, hides the form.
                    rate.collect { bindRate(it) }
                }
            }

            val client = viewModel.client
            val clientOwner = viewLifecycleOwner
            clientOwner.lifecycleScope.launch {
                clientOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    client.collect {
                        val phone = it?.phone
                        // Fills the phone only while the field is empty, so text the user has
                        // typed is not replaced.
                        if (phone != null && phoneFldEt.text.isNullOrEmpty()) phoneFldEt.setText(phone)
                    }
                }
            }

            val ratingCount = viewModel.ratingCount
            val ratingCountOwner = viewLifecycleOwner
            ratingCountOwner.lifecycleScope.launch {
                ratingCountOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Restores the kept count into the star bar, for example after the view is
                    // recreated, and skips the write when it already matches.
                    ratingCount.collect { if (rating.count != it) rating.count = it }
                }
            }
        }
    }

    override fun getTitle(context: Context): String = getString(R.string.title_rate_order)

    /**
     * A null rate hides the title, topics, needCall, comment input and send button, then returns.
     * Otherwise it shows them, sets the title, reloads the topic items and sets needCall from the
     * rate.
     */
    fun bindRate(rate: Rate?) {
        with(binding) {
            val hide = rate == null
            title.isGone = hide
            topics.isGone = hide
            needCall.isGone = hide
            titleInput.isGone = hide
            sendFeedback.isGone = hide

            (rate ?: return).let {
                this.title.text = it.title
                with(topicsAdapter) {
                    setFlags(false, false)
                    setItems(it.topics, null)
                }
                needCall.isChecked = it.needCall
            }

        }
    }

    companion object

}
