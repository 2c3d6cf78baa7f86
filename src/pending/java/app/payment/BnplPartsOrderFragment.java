/*
 * Screen for paying an order in parts. createBinding inflates the layout and checks that every
 * required view is present. setupViews starts one collector per view-model state flow, active
 * while the fragment is at least STARTED. observeData wires the buttons and the agreement
 * checkbox. Every method that reads this.binding throws BindingMissingException.INSTANCE when it
 * is null, so these methods may run only after the base class has stored the result of
 * createBinding.
 */
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.auth.BackgroundTaskContinuation;
import app.data2.DialogPresenterCoroutine;
import app.search.TransformingFlow;
import app.session.OrderStateFlow;
import spay.sdk.R;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

public final class BnplPartsOrderFragment extends BaseBindingFragment2<PartsOrderViewModel, PaymentSessionModel> {
    /**
     * Installments adapter. It may stay null, and onThemeChanged then skips it; nothing in this
     * class assigns it.
     */
    public PaymentsInstallmentsAdapter childController;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false. The root must be a NestedScrollView,
        // because it is cast to one when the binding is built.
        final View inflate = this.getLayoutInflater().inflate(R.layout.spay_layout_parts_order_bnpl, null, false);
        // holds the id of the view checked last, reported if that view is missing
        int missingId = R.id.spay_cancel_btn;
        // Views are looked up in a fixed order, each only after the one before it was found. The
        // first missing view stops the chain with missingId still pointing at it.
        final SPayMaterialButton sPayMaterialButton = (SPayMaterialButton) ViewBindings.findChildViewById(inflate, missingId);
        // Leaving this labelled block, either by falling out of a failed check or by the break
        // below, leads to the throw that names missingId. Example: if spay_commission is absent,
        // missingId already holds R.id.spay_commission, the null check fails, and the message is
        // Missing required view with ID: followed by that view's full resource name.
        checkViews: {
            if (sPayMaterialButton != null) {
                missingId = R.id.spay_card_selection_button;
                final CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, missingId);
                if (cardView != null) {
                    missingId = R.id.spay_commission;
                    final SPayTextView sPayTextView = (SPayTextView) ViewBindings.findChildViewById(inflate, missingId);
                    if (sPayTextView != null) {
                        missingId = R.id.spay_pay_parts_btn;
                        final SPayMaterialButton sPayMaterialButton2 = (SPayMaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                        if (sPayMaterialButton2 != null) {
                            missingId = R.id.spay_payments_list;
                            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, missingId);
                            if (recyclerView != null) {
                                missingId = R.id.spay_slo_include_compound_wallet;
                                final View viewById = ViewBindings.findChildViewById(inflate, missingId);
                                if (viewById != null) {
                                    // An included layout becomes a sub-binding as soon as its root
                                    // is found, before the later views are checked.
                                    final CompoundWalletBinding compoundWallet = CompoundWalletBinding.bind(viewById);
                                    missingId = R.id.spay_slo_include_selected_card;
                                    final View viewById2 = ViewBindings.findChildViewById(inflate, missingId);
                                    if (viewById2 != null) {
                                        final SelectedCardBinding selectedCard = SelectedCardBinding.bind(viewById2);
                                        missingId = R.id.spay_slo_inlude_no_card_error;
                                        final View viewById3 = ViewBindings.findChildViewById(inflate, missingId);
                                        if (viewById3 != null) {
                                            // The no-card include is checked inline. Its three
                                            // children are looked up inside viewById3 rather than
                                            // the inflated root, and a separate missingChildId
                                            // tracks them so the error names the missing child.
                                            int missingChildId = R.id.spay_silnc_iv_alert_image;
                                            // The alert image must exist but is not kept in any
                                            // binding.
                                            if ((AppCompatImageView) ViewBindings.findChildViewById(viewById3, missingChildId) != null) {
                                                missingChildId = R.id.spay_silnc_tv_choose_another_way;
                                                final SPayTextView sPayTextView2 = (SPayTextView) ViewBindings.findChildViewById(viewById3, missingChildId);
                                                if (sPayTextView2 != null) {
                                                    missingChildId = R.id.spay_silnc_tv_no_card_text;
                                                    final SPayTextView sPayTextView3 = (SPayTextView) ViewBindings.findChildViewById(viewById3, missingChildId);
                                                    if (sPayTextView3 != null) {
                                                        // NoCardBinding takes the include root as a
                                                        // ConstraintLayout, so that include's root view has
                                                        // to be one or the cast fails.
                                                        final NoCardBinding noCardError = new NoCardBinding((ConstraintLayout) viewById3, sPayTextView2, sPayTextView3);
                                                        missingId = R.id.spay_slob_actv_agreement_conditions;
                                                        final SPayTextView sPayTextView4 = (SPayTextView) ViewBindings.findChildViewById(inflate, missingId);
                                                        if (sPayTextView4 != null) {
                                                            missingId = R.id.spay_slob_actv_header;
                                                            final SPayTextView sPayTextView5 = (SPayTextView) ViewBindings.findChildViewById(inflate, missingId);
                                                            if (sPayTextView5 != null) {
                                                                missingId = R.id.spay_slob_actv_total;
                                                                final SPayTextView sPayTextView6 = (SPayTextView) ViewBindings.findChildViewById(inflate, missingId);
                                                                if (sPayTextView6 != null) {
                                                                    missingId = R.id.spay_slob_chck_agreement_conditions;
                                                                    final AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, missingId);
                                                                    if (appCompatCheckBox != null) {
                                                                        missingId = R.id.spay_slob_fl_total;
                                                                        // The total frame and the slob root are only checked
                                                                        // for presence; neither one is passed to the
                                                                        // binding.
                                                                        if ((FrameLayout) ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                            missingId = R.id.spay_slob_root;
                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                // With every check passed, the root and twelve views
                                                                                // or sub-bindings go to PaymentSessionModel in this
                                                                                // positional order. Swapping two arguments of the
                                                                                // same type, such as the SPayTextViews, would
                                                                                // compile and show text in the wrong place.
                                                                                return new PaymentSessionModel((NestedScrollView) inflate, sPayMaterialButton, cardView, sPayTextView, sPayMaterialButton2, recyclerView, compoundWallet, selectedCard, noCardError, sPayTextView4, sPayTextView5, sPayTextView6, appCompatCheckBox);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached when all no-card children exist but a
                                                        // later view of the outer layout is missing.
                                                        // missingId already names that view, so the
                                                        // child-specific throw below is skipped.
                                                        break checkViews;
                                                    }
                                                }
                                            }
                                            // Reached only when a child of the no-card include is
                                            // missing. Its name is resolved through that include's
                                            // resources using missingChildId.
                                            final String resourceName = viewById3.getResources().getResourceName(missingChildId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName2 = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @Override
    public final void onThemeChanged() {
        // Re-themes the agreement, commission, total and header texts first, then the adapter if
        // one is set. After that come the texts inside the no-card, selected-card and
        // compound-wallet sub-bindings, and finally the cancel button.
        final ViewBinding binding = this.binding;
        if (binding == null) {
            throw BindingMissingException.INSTANCE;
        }
        final PaymentSessionModel paymentSessionModel = (PaymentSessionModel) binding;
        final CompoundWalletBinding g = paymentSessionModel.compoundWallet;
        final SelectedCardBinding h = paymentSessionModel.selectedCard;
        final NoCardBinding i = paymentSessionModel.noCardError;
        paymentSessionModel.agreementConditions.onThemeChanged();
        paymentSessionModel.commission.onThemeChanged();
        paymentSessionModel.total.onThemeChanged();
        paymentSessionModel.header.onThemeChanged();
        // Read into a local once, so the null check and the call both see the same adapter.
        final PaymentsInstallmentsAdapter childController = this.childController;
        if (childController != null) {
            childController.onThemeChanged();
        }
        i.chooseAnotherWay.onThemeChanged();
        i.noCardText.onThemeChanged();
        h.secondaryText.onThemeChanged();
        h.primaryText.onThemeChanged();
        g.primaryText.onThemeChanged();
        g.secondaryText.onThemeChanged();
        paymentSessionModel.cancelButton.onThemeChanged();
    }

    @Override
    public final Class getViewModelClass() {
        return PartsOrderViewModel.class;
    }

    @Override
    public final void observeData() {
        final ViewBinding binding = this.binding;
        if (binding == null) {
            throw BindingMissingException.INSTANCE;
        }
        final PaymentSessionModel paymentSessionModel = (PaymentSessionModel) binding;
        // Each click listener gets the fragment and a different int: 0 for the pay-in-parts
        // button, 1 for cancel, 2 for the card selection card. setOnClickListener replaces any
        // earlier listener, so calling this again still leaves one listener per view.
        paymentSessionModel.payPartsButton.setOnClickListener(new ScreenClickListener(this, 0));
        paymentSessionModel.cancelButton.setOnClickListener(new ScreenClickListener(this, 1));
        paymentSessionModel.cardSelectionButton.setOnClickListener(new ScreenClickListener(this, 2));
        // The checkbox listener gets the binding as well as the fragment, so it can reach other
        // views when the checked state changes.
        paymentSessionModel.agreementCheckbox.setOnCheckedChangeListener(new CheckedChangeListener(paymentSessionModel, this));
    }

    @Override
    public final void injectDependencies() {
        // When no dependency graph is set yet, nothing is injected and navigator and coordinator
        // keep whatever they held before.
        final DependencyGraph graph = SdkComponentHolder.dependencyGraph;
        if (graph != null) {
            final SdkComponent component = graph.component;
            this.navigator = (ScreenNavigator) component.navigatorProvider.get();
            this.coordinator = (FlowCoordinator) component.coordinatorProvider.get();
        }
    }

    @Override
    public final void setupViews() {
        final ViewBinding binding = this.binding;
        if (binding == null) {
            throw BindingMissingException.INSTANCE;
        }
        final PaymentSessionModel paymentSessionModel = (PaymentSessionModel) binding;
        // Every collector runs in its own coroutine in the fragment's lifecycle scope, gated on
        // STARTED, so it is cancelled along with that scope. The schedule, total, card, button and
        // no-card flows are each wrapped in TransformingFlow with the same argument 5. The events
        // and agreement flows are collected without a wrapper.
        final OrderStateFlow scheduleState = ((PartsOrderViewModel) this.getViewModel()).scheduleState;
        final TransformingFlow transformingFlow = new TransformingFlow(scheduleState, 5);
        Lifecycle.State state = Lifecycle.State.STARTED;
        // The trailing int of each collector (0, 1, 15, 18) selects its handler. Collectors given
        // paymentSessionModel can update views directly; the LifecycleStateCollector ones get only
        // the fragment.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RepeatOnLifecycleCollector2(this, state, transformingFlow, null, paymentSessionModel, 0));
        final OrderStateFlow totalState = ((PartsOrderViewModel) this.getViewModel()).totalState;
        final TransformingFlow transformingFlow2 = new TransformingFlow(totalState, 5);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RepeatOnLifecycleCollector2(this, state, transformingFlow2, null, paymentSessionModel, 1));
        final OrderStateFlow cardState = ((PartsOrderViewModel) this.getViewModel()).cardState;
        final TransformingFlow transformingFlow3 = new TransformingFlow(cardState, 5);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleStateCollector(this, state, transformingFlow3, null, this, 0));
        final OrderStateFlow buttonState = ((PartsOrderViewModel) this.getViewModel()).buttonState;
        final TransformingFlow transformingFlow4 = new TransformingFlow(buttonState, 5);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleStateCollector(this, state, transformingFlow4, null, this, 1));
        final OrderStateFlow noCardState = ((PartsOrderViewModel) this.getViewModel()).noCardState;
        final TransformingFlow transformingFlow5 = new TransformingFlow(noCardState, 5);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DialogPresenterCoroutine(this, state, transformingFlow5, null, paymentSessionModel, this, 15));
        final OrderStateFlow eventsState = ((PartsOrderViewModel) this.getViewModel()).eventsState;
        // Events are collected with only the fragment as target, while agreement state gets the
        // binding, matching which of them touches views.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTaskContinuation(this, state, eventsState, null, this, 15));
        final OrderStateFlow agreementState = ((PartsOrderViewModel) this.getViewModel()).agreementState;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTaskContinuation(this, state, agreementState, null, paymentSessionModel, 18));
    }

    @Override
    public final void setupListeners() {
        // Listener setup lives only in observeData, so both hooks install the same listeners.
        this.observeData();
    }
}
