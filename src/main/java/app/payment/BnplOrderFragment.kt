/*
 * Drives the BNPL order screen. It builds the view binding by hand, then setupListeners creates
 * the amount and hint adapters and calls observeData to attach click handlers that forward to
 * CardViewModel. setupViews starts one collector per view-model flow and pushes each state into
 * the matching view. Collectors are scoped to the view lifecycle and run only while it is at least
 * STARTED. Every binding access throws MissingBindingException when there is no binding, and
 * onThemeChanged reads the lateinit adapters, so it needs setupListeners to have run first.
 */
package app.payment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.BnplButtonCompositeView
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpasiboBonusesButtonCompositeView
import spay.sdk.view.SpayBnplGraphCompositeView
import spay.sdk.view.SpayBonusOverallCompositeView
import spay.sdk.view.SpayUserDataCompositeView

class BnplOrderFragment : BaseBindingFragment2<CardViewModel, FragmentBnplOrderBinding>() {

    /**
     * Assigned in setupListeners. onThemeChanged reads it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hintsAdapter: HintHelperAdapter
    lateinit var amountAdapter: AmountAdapter
    /**
     * Assigned in setupListeners and not read anywhere else in this class.
     */
    lateinit var itemDecoration: BnplItemDecoration

    override fun injectDependencies() {
        // When the graph is null nothing is injected, and navigator and coordinator keep whatever
        // they held before. The resourceProvider() result is not stored.
        SdkComponentHolder.dependencyGraph?.let { graph ->
            val component = graph.component
            // Both casts throw ClassCastException if a provider returns an object of another type.
            navigator = component.apiClientProvider.get() as CardSink
            coordinator = component.tokenProvider.get() as SPayDataContract
            component.createResourceProvider()
        }
    }

    /**
     * Находит обязательные view разметки; если какой-то нет, бросает NullPointerException с её ID
     */
    override fun createBinding(): FragmentBnplOrderBinding {
        // Inflated with a null parent and not attached, so the binding root is a detached view.
        val view = layoutInflater.inflate(R.layout.spay_layout_order, null, false)
        // viewId always holds the ID being looked up. When a lookup fails and the run block exits
        // early, the final throw names the first missing view.
        var viewId = R.id.spay_slo_acb_cancel
        // Returning the binding from inside this block returns from createBinding. Every
        // return@run falls through to the throw after the block.
        run {
            val mbCancel = ViewBindings.findChildViewById<SPayMaterialButton>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_composite_btn_bnpl
            val cbBnpl = ViewBindings.findChildViewById<BnplButtonCompositeView>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_cv_card_selection_button
            val vCard = ViewBindings.findChildViewById<CardView>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_include_compound_wallet
            val compoundWalletView = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
            val includeCompoundWallet = CompoundWalletBinding.bind(compoundWalletView)
            viewId = R.id.spay_slo_include_selected_card
            val selectedCardView = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
            val includeSelectedCard = SelectedCardBinding.bind(selectedCardView)
            viewId = R.id.spay_slo_inlude_no_card_error
            val noCardErrorView = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
            var noCardErrorId = R.id.spay_silnc_iv_alert_image
            // The no-card-error include is checked with its own label and ID variable. A missing
            // child throws at once with that child's ID, not the outer viewId.
            val includeNoCardError = run noCardError@{
                // The alert image is only checked for presence and is not kept in
                // NoCardErrorBinding.
                ViewBindings.findChildViewById<AppCompatImageView>(noCardErrorView, noCardErrorId)
                    ?: return@noCardError null
                noCardErrorId = R.id.spay_silnc_tv_choose_another_way
                val tvChooseAnotherWay = ViewBindings.findChildViewById<SPayTextView>(noCardErrorView, noCardErrorId)
                    ?: return@noCardError null
                noCardErrorId = R.id.spay_silnc_tv_no_card_text
                val tvNoCardText = ViewBindings.findChildViewById<SPayTextView>(noCardErrorView, noCardErrorId)
                    ?: return@noCardError null
                // The include root must be a ConstraintLayout, otherwise the cast throws
                // ClassCastException.
                NoCardErrorBinding(noCardErrorView as ConstraintLayout, tvChooseAnotherWay, tvNoCardText)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + noCardErrorView.resources.getResourceName(noCardErrorId)
            )
            viewId = R.id.spay_slo_mb_pay
            val mbPay = ViewBindings.findChildViewById<SPayMaterialButton>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_root
            // The root layout is only required to exist and is not passed into the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_rv_amount
            val rvAmount = ViewBindings.findChildViewById<RecyclerView>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_rv_hint_helper
            val rvHintHelper = ViewBindings.findChildViewById<RecyclerView>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_sbgcv_graph
            val sbgcvGraph = ViewBindings.findChildViewById<SpayBnplGraphCompositeView>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_sbocv_bonus
            val sbocvBonus = ViewBindings.findChildViewById<SpayBonusOverallCompositeView>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_sudcv_user_data
            val sudcvUserData = ViewBindings.findChildViewById<SpayUserDataCompositeView>(view, viewId) ?: return@run
            viewId = R.id.spay_slo_tv_client_name
            val tvClientName = ViewBindings.findChildViewById<SPayTextView>(view, viewId) ?: return@run
            viewId = R.id.spay_spasibo_btn
            val spasiboBtn = ViewBindings.findChildViewById<SpasiboBonusesButtonCompositeView>(view, viewId)
                ?: return@run
            // The inflated root must be a NestedScrollView. For example, if spay_slo_rv_amount
            // were absent, this line would not be reached and the exception would name
            // spay_slo_rv_amount.
            return FragmentBnplOrderBinding(
                view as NestedScrollView,
                mbCancel,
                cbBnpl,
                vCard,
                includeCompoundWallet,
                includeSelectedCard,
                includeNoCardError,
                mbPay,
                rvAmount,
                rvHintHelper,
                sbgcvGraph,
                sbocvBonus,
                sudcvUserData,
                tvClientName,
                spasiboBtn,
            )
        }
        // Reached only through an early return@run, with viewId still set to the failed lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun getViewModelClass() = CardViewModel::class.java

    /**
     * Needs a live binding, since each access throws MissingBindingException without one.
     */
    override fun setupListeners() {
        itemDecoration = BnplItemDecoration()

        amountAdapter = AmountAdapter(
            BnplItemFactory(BnplItemConfig),
            BnplCardFactory(BnplCardConfig),
        )
        // Horizontal and not reversed, so amount items run left to right.
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (binding ?: throw MissingBindingException).rvAmount.apply {
            layoutManager = manager
            adapter = amountAdapter
        }

        // The swiped adapter position goes straight to the view model, which decides what a swipe
        // means.
        SwipeCallbackHelper { position -> viewModel.onAmountSwipe(position) }
            .attachToRecyclerView((binding ?: throw MissingBindingException).rvAmount)

        // Closing a hint wraps the item in OnCloseHintClickEvent and sends it through the view
        // model's generic onEvent.
        hintsAdapter = HintHelperAdapter(
            { item -> viewModel.onEvent(OnCloseHintClickEvent(item)) },
            HintSpacer(),
        )
        (binding ?: throw MissingBindingException).rvHintHelper.adapter = hintsAdapter

        // Click listeners are attached here, after the adapters exist.
        observeData()
    }

    /**
     * seventh is reported on every start and eighth on every stop, so the two alternate over the
     * fragment's life.
     */
    override fun onStart() {
        super.onStart()
        // Called after super.onStart, while onStop reports its step before super.onStop.
        viewModel.setStep(StepSet.seventh)
    }

    override fun onStop() {
        viewModel.setStep(StepSet.eighth)
        super.onStop()
    }

    override fun setupViews() {
        // Captured once and reused by the bnpl button collector. requireContext throws if the
        // fragment is not attached.
        val context = requireContext()
        with(binding ?: throw MissingBindingException) {
            // Every collector below is cancelled when the view drops below STARTED and is
            // relaunched on the next start.
            val state = Lifecycle.State.STARTED
            // Collectors are tied to the view's lifecycle, so they end when the view is destroyed.
            val lifecycleScope = viewLifecycleOwner.lifecycleScope

            // filterNotNull skips null emissions, so the view keeps its last shown state until a
            // non-null value arrives.
            val bnplStateFlow = viewModel.bnplState.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    bnplStateFlow.collect { bnplState ->
                        cbBnpl.setState(bnplState, context)
                    }
                }
            }

            val cardsStateFlow = viewModel.cardsState
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    // Empty shows only the no-card error, Selected shows only the selected card,
                    // and any other state hides both. The selected-card collector also writes
                    // includeSelectedCard's visibility, so the later emission wins.
                    cardsStateFlow.collect { cardsState ->
                        includeNoCardError.root.isVisible = cardsState is CardsState2.Empty
                        includeSelectedCard.root.isVisible = cardsState is CardsState2.Selected
                    }
                }
            }

            val userStateFlow = viewModel.userState.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    userStateFlow.collect { userState ->
                        (binding ?: throw MissingBindingException).sudcvUserData.updateData(userState)
                    }
                }
            }

            val balanceStateFlow = viewModel.balanceState.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    balanceStateFlow.collect { balanceState ->
                        when (balanceState) {
                            is BalanceState2.Empty -> {
                                sbocvBonus.showEmptyBalanceState(balanceState.emptyCardUi.title)
                            }

                            is BalanceState2.Error -> {
                                sbocvBonus.showEmptyBalanceState(balanceState.emptyCardUi.title)
                            }

                            is BalanceState2.Loading -> {
                                sbocvBonus.showLoadingState()
                            }

                            is BalanceState2.Success -> {
                                sbocvBonus.showSuccessState(balanceState.balanceUi)
                            }

                            else -> Unit
                        }
                    }
                }
            }

            val amountStateFlow = viewModel.amountState.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    amountStateFlow.collect { amount ->
                        mbPay.isEnabled = amount.onConfirm != null
                    }
                }
            }

            val bonusStateFlow = viewModel.bonusState
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    bonusStateFlow.collect { bonusListState ->
                        when (bonusListState) {
                            BonusesButtonState.Disabled -> {
                                spasiboBtn.initDisabled()
                            }

                            is BonusesButtonState.Enabled -> {
                                val data = bonusListState.spasiboBonusesButtonData
                                // The enabled button gets a callback that hands each value
                                // straight back to its own updateUi.
                                spasiboBtn.initEnabled(data.selected, data.isAllBonusesUnavailable) {
                                    spasiboBtn.updateUi(it)
                                }
                            }

                            BonusesButtonState.Hidden -> {
                                spasiboBtn.hide()
                            }

                            is BonusesButtonState.ManageBonusData -> {
                                // Replaces the button's bonuses with the new list, without
                                // re-initialising its enabled or disabled state.
                                bonusListState.newBonuses.let { spasiboBtn.setBonuses(it) }
                            }
                        }
                    }
                }
            }

            val hintsStateFlow = viewModel.hintsState.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    hintsStateFlow.collect { hints ->
                        rvHintHelper.isVisible = hints.isNotEmpty()
                        (rvHintHelper.adapter as? HintHelperAdapter)?.submitList(hints)
                    }
                }
            }

            val graphStateFlow = viewModel.graphState.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    graphStateFlow.collect { paymentPlanUi ->
                        when (paymentPlanUi) {
                            is GraphState2.Idle -> {
                                // Idle shows or hides the graph according to hasPlan. Success
                                // below always shows it before filling in the plan.
                                sbgcvGraph.show(paymentPlanUi.hasPlan)
                            }
                            is GraphState2.Error -> {
                                sbgcvGraph.showNoPlanState()
                            }
                            is GraphState2.Success -> {
                                sbgcvGraph.show(true)
                                sbgcvGraph.showSuccessState(paymentPlanUi.graphBnpl)
                            }
                            is GraphState2.Loading -> {
                                sbgcvGraph.showLoadingState()
                            }

                            GraphState2.ParentState -> {
                                sbgcvGraph.showParentState()
                            }
                        }
                    }
                }
            }

            // mapNotNull drops any dialog state whose consume() returns null, so those values
            // never reach the collector.
            val dialogStateFlow = viewModel.dialogState.filterNotNull().mapNotNull { it.consume() }
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    dialogStateFlow.collect { dialogState ->
                        when (dialogState) {
                            // Hide does nothing here, so an open dialog is not dismissed by this
                            // collector.
                            BnplDialogState.Hide -> {}
                            is BnplDialogState.Show -> {
                                // Opened through the NavController with the state's title, message
                                // and button labels. contentTest is used as the message.
                                findNavController().showAlertDialog(
                                    context = requireContext(),
                                    title = dialogState.title,
                                    message = dialogState.contentTest,
                                    positiveText = dialogState.positiveText,
                                    cancelText = dialogState.negativeText
                                )
                            }
                        }
                    }
                }
            }

            val selectedCardStateFlow = viewModel.selectedCardState
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    selectedCardStateFlow.collect { cardUiState ->
                        when (cardUiState) {
                            is CardUiState.MultiBnplCard.Card -> {
                                includeSelectedCard.root.isVisible = true
                            }
                            else -> {
                                includeSelectedCard.root.isVisible = false
                            }
                        }
                    }
                }
            }

            val paymentStateFlow = viewModel.paymentState
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    paymentStateFlow.collect { payment ->
                        when (payment.toResult()) {
                            is PaymentFinishResult.OnError -> {
                                mbPay.isEnabled = true
                            }

                            PaymentFinishResult.OnLoading -> {
                                mbPay.isEnabled = false
                            }

                            PaymentFinishResult.OnSuccess -> {}
                            null -> Unit
                            PaymentFinishResult.OnCancel -> {
                                mbPay.isEnabled = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each view click forwards to one view-model action. The bonus button uses its own
     * initListener hook rather than setOnClickListener.
     */
    override fun observeData() {
        with(binding ?: throw MissingBindingException) {
            mbPay.setOnClickListener { viewModel.onPayClick() }
            mbCancel.setOnClickListener { viewModel.onCancelClick() }
            cbBnpl.setOnClickListener { viewModel.onBnplSelection() }
            vCard.setOnClickListener { viewModel.onCardSelection() }
            spasiboBtn.initListener {
                viewModel.bonusClick()
            }
        }
    }

    /**
     * Re-reads theme-dependent colors from resources and applies them to views that do not update
     * themselves. It throws MissingBindingException without a binding, and
     * UninitializedPropertyAccessException if setupListeners has not run.
     */
    override fun onThemeChanged() = with(binding ?: throw MissingBindingException) {

        tvClientName.setTextColor(ContextCompat.getColor(requireContext(), R.color.spay_main_card_content_text_color))

        // Rebinding every item from position 0 to itemCount lets both lists pick up the new
        // colors. With an empty adapter the range is 0 and nothing rebinds.
        amountAdapter.notifyItemRangeChanged(
            0,
            amountAdapter.itemCount,
        )
        hintsAdapter.notifyItemRangeChanged(
            0,
            hintsAdapter.itemCount,
        )

        // The composite views refresh their own colors.
        spasiboBtn.onThemeChanged()
        sudcvUserData.onThemeChanged()

        this.vCard.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.spay_card_selection_background,
            ),
        )
        this.includeSelectedCard.mainText.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.spay_main_text_color
            )
        )
        this.includeSelectedCard.contentText.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.spay_main_card_content_text_color
            )
        )
        this.includeNoCardError.tvChooseAnotherWay.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.spay_main_card_content_text_color)
        )
        this.includeNoCardError.tvNoCardText.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.spay_card_title_text_color)
        )

        this.includeCompoundWallet.titleText.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.spay_card_title_text_color)
        )
        this.includeCompoundWallet.contentText.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.spay_main_card_content_text_color)
        )
        mbCancel.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.spay_fdl_button_text)
        )
    }
}
