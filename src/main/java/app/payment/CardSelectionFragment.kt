/*
 * Fragment screen that shows a list of cards under a title and an order sum, driven by two
 * view-model flows. Dependencies come from the global graph, and the binding is built by looking
 * up four child views. Listeners attach a composite adapter of card, header and footer delegates,
 * and setupViews launches two lifecycle-bound collectors, one per flow. onThemeChanged reads the
 * lateinit cardsListAdapter, so it must not run before setupListeners has assigned it. Start and
 * stop are forwarded to the view model as events.
 */
package app.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import app.callbacks.FragmentCallback
import app.lifecycle.FlowCollectorTask
import app.streams.StreamTransform
import spay.sdk.R
import spay.sdk.view.SPayTextView

class CardSelectionFragment :
    BaseBindingFragment2<CardSelectionViewModel, LiveDataObserver>() {

    lateinit var cardsListAdapter: CardsListAdapter

    override fun injectDependencies() {
        // If the global dependency graph is null, nothing is injected here.
        GlobalExceptionHandler.dependencyGraph?.run {
            component.run {
                navigator = apiClientProvider.get() as CardSink
                coordinator = tokenProvider.get() as SPayDataContract
                createResourceProvider()
            }
        }
    }

    override fun getViewModelClass(): Class<CardSelectionViewModel> =
        CardSelectionViewModel::class.java

    override fun createBinding(): ViewBinding {
        // Views are checked in order and id always holds the one being looked up, so the exception
        // below names the first missing view.
        val view = layoutInflater.inflate(R.layout.spay_layout_card_selection, null, false)
        var id = R.id.spay_slcs_actv_order_sum
        val actvOrderSum = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (actvOrderSum != null) {
            id = R.id.spay_slcs_actv_order_sum_old
            val actvOrderSumOld = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (actvOrderSumOld != null) {
                id = R.id.spay_slcs_actv_title
                val actvTitle = ViewBindings.findChildViewById<SPayTextView>(view, id)
                if (actvTitle != null) {
                    val root = view as ConstraintLayout
                    id = R.id.spay_slcs_rv_cards_list
                    val rvBindingsList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvBindingsList != null) {
                        return LiveDataObserver(root, actvOrderSum, actvOrderSumOld, actvTitle, rvBindingsList)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners() {
        // The card and footer adapters receive the current enabledFlow value once; later changes
        // to that flow are not passed to them here.
        val cardsAdapter = CardsAdapter(viewModel.enabledFlow.value, FragmentCallback(this, 6))

        val headerAdapter = HeaderAdapter(CardSelectionHeaderInflater, 1)

        val adapters = arrayOf<DelegateAdapter>(cardsAdapter, headerAdapter, FooterAdapter(viewModel.enabledFlow.value))
        cardsListAdapter = CardsListAdapter(adapters)

        (binding ?: throw MissingBindingException).rvBindingsList.adapter = cardsListAdapter
    }

    override fun setupViews() {
        val cardSelectionBinding = binding
        val context = requireContext()
        val cardsStream = StreamTransform(viewModel.firstFlow, 5)
        val state = Lifecycle.State.STARTED
        // Both collectors are launched in lifecycleScope with STARTED as their state; the first
        // one receives the binding and context to render the cards.
        lifecycleScope.launch(
            block = FlowCollectorTask(this, state, cardsStream, null, cardSelectionBinding, context, 10)
        )

        val effectsStream = StreamTransform(viewModel.secondFlow, 5)
        lifecycleScope.launch(
            block = FlowObserverTask(this, state, effectsStream, null, this, 3)
        )
    }

    override fun onThemeChanged() {
        // Notifies every row from 0 to itemCount so each item rebinds with the new theme.
        cardsListAdapter.notifyItemRangeChanged(0, cardsListAdapter.itemCount)

        (binding ?: throw MissingBindingException).run {
            actvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.spay_main_card_content_text_color))
            actvOrderSum.setTextColor(ContextCompat.getColor(requireContext(), R.color.spay_card_title_text_color))
            actvOrderSumOld.setTextColor(ContextCompat.getColor(requireContext(), R.color.spay_main_card_content_text_color))
        }

    }

    override fun onStart() {
        super.onStart()
        viewModel.handleEvent(CardEvent.Started)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(CardEvent.Stopped)
    }
}
