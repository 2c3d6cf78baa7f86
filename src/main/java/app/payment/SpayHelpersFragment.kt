/*
 * Shows a screen of helper items and hint banners for an order, using a view binding built by
 * hand. Overrides of base-class hooks create the binding, inject dependencies, start flow
 * collectors in setupViews and create the adapters in setupListeners. Start and stop are reported
 * to the view model as events. The two adapter fields are kept so a theme change can redraw every
 * row. Each binding access throws MissingBindingException when no binding exists.
 */
package app.payment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cart.actions.ClickListener
import app.data2.DialogPresenterCoroutine
import app.search.TransformingFlow
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayUserDataCompositeView

class SpayHelpersFragment :
    BaseSpayBindingFragmentImpl<HelpersViewModel, SpayLayoutHeplersBinding>() {

    /**
     * Set in setupListeners; while null, onThemeChanged skips it.
     */
    var concatAdapter: HelpersAdapter? = null
    var bannerAdapter: HintHelperAdapter? = null

    /**
     * Inflates the layout without a parent, then looks up each required child in turn; the first
     * one not found ends the chain and falls through to the throw below.
     */
    override fun createBinding(): SpayLayoutHeplersBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_heplers, null, false)
        // Id of the view being looked up; reported if it is missing
        var id = R.id.spay_slh_actv_merchant_name
        val merchantName = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (merchantName != null) {
            id = R.id.spay_slh_actv_order_amount
            val orderAmount = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (orderAmount != null) {
                // The root is cast without a check, so a layout whose root is not a
                // ConstraintLayout fails here with ClassCastException rather than the missing-view
                // error.
                val root = view as ConstraintLayout
                id = R.id.spay_slh_mb_cancel
                val cancelButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                if (cancelButton != null) {
                    id = R.id.spay_slh_rv_helpers
                    val helpers = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (helpers != null) {
                        id = R.id.spay_slh_rv_hint_helper
                        val hintHelper = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (hintHelper != null) {
                            id = R.id.spay_slh_sudcv_user_data
                            val userData =
                                ViewBindings.findChildViewById<SpayUserDataCompositeView>(view, id)
                            if (userData != null) {
                                return SpayLayoutHeplersBinding(
                                    root,
                                    merchantName,
                                    orderAmount,
                                    cancelButton,
                                    helpers,
                                    hintHelper,
                                    userData
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so the message names the first missing child; for
        // example, a missing cancel button reports the resource name of spay_slh_mb_cancel.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Paired with onStop, so the view model sees ScreenStarted and ScreenStopped each time the
     * screen becomes visible and hidden.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleEvent(HelpersEvent.ScreenStarted)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(HelpersEvent.ScreenStopped)
    }

    /**
     * Re-applies the theme to each themed view; notifying the whole range from 0 to itemCount
     * makes every bound row of both lists rebind.
     */
    override fun onThemeChanged() {
        with(_binding ?: throw MissingBindingException) {
            spaySlhSudcvUserData.onThemeChanged()
            spaySlhActvMerchantName.onThemeChanged()
            spaySlhActvOrderAmount.onThemeChanged()
            concatAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
            bannerAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
            spaySlhMbCancel.onThemeChanged()
        }
    }

    override fun getViewModelClass(): Class<HelpersViewModel> {
        return HelpersViewModel::class.java
    }

    /**
     * Throws MissingBindingException if called while the binding is absent.
     */
    override fun observeData() {
        val binding = _binding ?: throw MissingBindingException
        binding.spaySlhMbCancel.setOnClickListener(ClickListener(this, 26))
    }

    /**
     * When the SDK dependency graph has not been built, nothing is assigned and no resource
     * provider is created.
     */
    override fun injectDependencies() {
        val holder = SdkComponentHolder.dependencyGraph
        if (holder != null) {
            with(holder.component) {
                // The provided objects are cast without a check; a provider returning another type
                // fails with ClassCastException.
                navigator = apiClientProvider.get() as CardSink
                coordinator = tokenProvider.get() as SPayDataContract
                createResourceProvider()
            }
        }
    }

    /**
     * Each view model flow is wrapped in TransformingFlow with the same code 5 and collected in
     * its own lifecycleScope coroutine, given STARTED as the lifecycle state; lifecycleScope
     * cancels them all when the fragment is destroyed.
     */
    override fun setupViews() {
        // requireContext throws if the fragment is not attached, so this must run while attached.
        val context = requireContext()
        val helpersBinding = _binding ?: throw MissingBindingException
        val toolbarViewState = TransformingFlow(viewModel.toolbarViewState, 5)
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch(
            block = FlowCollectCoroutine(this, state, toolbarViewState, null, this, 3)
        )
        val orderAmount = TransformingFlow(viewModel.orderAmount, 5)
        lifecycleScope.launch(
            block = FlowCollectCoroutine(this, state, orderAmount, null, this, 2)
        )
        val merchantName = TransformingFlow(viewModel.merchantName, 5)
        lifecycleScope.launch(
            block = FlowCollectCoroutine(this, state, merchantName, null, this, 0)
        )
        val itemsToBindingList = TransformingFlow(viewModel.itemsToBindingList, 5)
        lifecycleScope.launch(
            block = FlowCollectCoroutine(this, state, itemsToBindingList, null, this, 1)
        )
        // The error flow is passed on without TransformingFlow, together with the binding and the
        // context taken at the start of this method.
        val errorAlertFlow = viewModel.errorAlertFlow
        lifecycleScope.launch(
            block = DialogPresenterCoroutine(
                this,
                state,
                errorAlertFlow,
                null,
                helpersBinding,
                context,
                6
            )
        )
    }

    /**
     * Builds the hint adapter and the helpers adapter, stores them in the fields onThemeChanged
     * uses, and attaches each to its RecyclerView with touch handling.
     */
    override fun setupListeners() {
        val dismissAction = HintDismissAction(0)
        val hintClickAction = HelpersItemAction(this, 0)
        val hintAdapter = HintHelperAdapter(hintClickAction, dismissAction)
        bannerAdapter = hintAdapter
        (_binding ?: throw MissingBindingException).spaySlhRvHintHelper.apply {
            adapter = hintAdapter
            addOnItemTouchListener(TouchListener(1))
        }
        // Three item delegates, each given a HelpersItemAction with its own code from 1 to 3; the
        // hint adapter's click action uses code 0.
        val adapters = arrayOf<ItemDelegate>(
            BannerItemDelegate(HelpersItemAction(this, 1)),
            BnplItemDelegate(HelpersItemAction(this, 2)),
            CardItemDelegate(HelpersItemAction(this, 3)),
        )
        val helpersAdapter = HelpersAdapter(adapters)
        concatAdapter = helpersAdapter
        val helpers = (_binding ?: throw MissingBindingException).spaySlhRvHelpers
        helpers.apply {
            adapter = helpersAdapter
            // The spacing is read from a dimension resource as pixels for the current display
            // density.
            val padding = context.resources.getDimensionPixelSize(R.dimen.spay_8dp)
            addItemDecoration(SpacingDecoration(padding))
        }
        // слушатель свайпа
        ItemTouchHelper(SwipeCallback()).attachToRecyclerView(helpers)
    }
}
