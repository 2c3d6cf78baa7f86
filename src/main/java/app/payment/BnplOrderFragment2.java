/*
 * Runs the installment order screen. createBinding inflates the layout into a BnplOrderBinding,
 * injectDependencies fills navigator and coordinator from the SDK dependency graph, setupViews
 * subscribes seven view-model flows, and setupListeners wires the agreement checkbox and both
 * buttons. The binding, navigator, coordinator and getViewModel are inherited, and the binding
 * must exist before setupListeners, observeData or onThemeChanged run. onStart and onStop forward
 * ON_START and ON_STOP to the view model after the superclass has handled them.
 */
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.search.TransformingFlow;
import app.session.OrderStateFlow;
import spay.sdk.R;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

/**
 * Order screen bound to BnplOrderViewModel; methods touching the binding throw
 * MissingBindingException.INSTANCE when it is not set.
 */
public final class BnplOrderFragment2 extends BaseBindingFragment2<BnplOrderViewModel, BnplOrderBinding> {

    /**
     * Not assigned anywhere in this class and may be null, in which case onThemeChanged leaves it
     * alone.
     */
    public PaymentsInstallmentsAdapter bnplSection;

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent and attach set to false. Each required child is
        // then looked up in layout order, and id always holds the last ID tried, so when a lookup
        // returns null the nested ifs fall through and the exception below names that exact view.
        View view = getLayoutInflater().inflate(R.layout.spay_layout_order_bnpl, null, false);
        int id = R.id.spay_commission;
        SPayTextView commission = (SPayTextView) ViewBindings.findChildViewById(view, id);
        if (commission != null) {
            id = R.id.spay_lob_mb_apply_payment_in_installments;
            SPayMaterialButton applyButton = (SPayMaterialButton) ViewBindings.findChildViewById(view, id);
            if (applyButton != null) {
                id = R.id.spay_lob_mb_decline_payment_in_installments;
                SPayMaterialButton declineButton = (SPayMaterialButton) ViewBindings.findChildViewById(view, id);
                if (declineButton != null) {
                    id = R.id.spay_slob_actv_agreement_conditions;
                    SPayTextView agreementConditions = (SPayTextView) ViewBindings.findChildViewById(view, id);
                    if (agreementConditions != null) {
                        id = R.id.spay_slob_actv_header;
                        SPayTextView header = (SPayTextView) ViewBindings.findChildViewById(view, id);
                        if (header != null) {
                            id = R.id.spay_slob_actv_total;
                            SPayTextView total = (SPayTextView) ViewBindings.findChildViewById(view, id);
                            if (total != null) {
                                id = R.id.spay_slob_actv_total_label;
                                SPayTextView totalLabel = (SPayTextView) ViewBindings.findChildViewById(view, id);
                                if (totalLabel != null) {
                                    id = R.id.spay_slob_chck_agreement_conditions;
                                    AppCompatCheckBox agreementCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
                                    if (agreementCheckBox != null) {
                                        id = R.id.spay_slob_fl_total;
                                        // The total frame and the root layout only have to exist;
                                        // the binding keeps no reference to either of them.
                                        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.spay_slob_root;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.spay_slob_rv_bnpl_payment_count;
                                                RecyclerView paymentCount = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (paymentCount != null) {
                                                    // The inflated root must itself be a
                                                    // NestedScrollView, or this cast throws
                                                    // ClassCastException.
                                                    return new BnplOrderBinding((NestedScrollView) view, commission, applyButton,
                                                            declineButton, agreementConditions, header, total, totalLabel,
                                                            agreementCheckBox, paymentCount);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view before the header is found but the header is missing, id is
        // R.id.spay_slob_actv_header and the message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        // Superclass lifecycle runs first; the view model then receives the matching lifecycle
        // step.
        super.onStart();
        getViewModel().onLifecycleEvent(DeleteStatement.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same order as onStart: the superclass stops first, then the view model receives ON_STOP.
        getViewModel().onLifecycleEvent(DeleteStatement.ON_STOP);
    }

    @Override
    public final void onThemeChanged() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            throw MissingBindingException.INSTANCE;
        }
        BnplOrderBinding bnplOrderBinding = (BnplOrderBinding) viewBinding;
        bnplOrderBinding.slobActvHeader.onThemeChanged();
        bnplOrderBinding.slobActvTotal.onThemeChanged();
        bnplOrderBinding.commission.onThemeChanged();
        bnplOrderBinding.slobActvAgreementConditions.onThemeChanged();
        bnplOrderBinding.slobActvTotalLabel.onThemeChanged();
        // The section is copied into a local once, so the null check and the call use the same
        // reference.
        PaymentsInstallmentsAdapter section = bnplSection;
        if (section != null) {
            section.onThemeChanged();
        }
        bnplOrderBinding.lobMbDeclinePaymentInInstallments.onThemeChanged();
    }

    @Override
    public final Class getViewModelClass() {
        return BnplOrderViewModel.class;
    }

    @Override
    public final void observeData() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            throw MissingBindingException.INSTANCE;
        }
        ((BnplOrderBinding) viewBinding).lobMbApplyPaymentInInstallments.setOnClickListener(new BnplOrderClickListener(this, 0));
        // The binding is read and checked again here instead of reusing the first cast.
        ViewBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            throw MissingBindingException.INSTANCE;
        }
        ((BnplOrderBinding) viewBinding2).lobMbDeclinePaymentInInstallments.setOnClickListener(new BnplOrderClickListener(this, 1));
    }

    @Override
    public final void injectDependencies() {
        // When no graph has been set, both fields keep whatever they held and no error is raised.
        DependencyGraph graph = SdkComponentHolder.dependencyGraph;
        if (graph != null) {
            // Once the graph exists its component must be non-null, or the provider reads below
            // throw NullPointerException.
            SdkComponent component = graph.component;
            // The casts assume apiClientProvider yields a CardSink and tokenProvider an SPayDataContract.
            navigator = (CardSink) component.apiClientProvider.get();
            coordinator = (SPayDataContract) component.tokenProvider.get();
        }
    }

    @Override
    public final void setupViews() {
        // Each flow is collected in its own coroutine on the fragment's lifecycle scope, with an
        // empty extra context and the default start mode. The four screen-state flows pass through
        // TransformingFlow with argument 5 first, while the error, loading and result flows go to
        // LifecycleObserveJob unwrapped.
        OrderStateFlow stateFlow = getViewModel().stateFlow;
        TransformingFlow stateSource = new TransformingFlow(stateFlow, 5);
        // One state value is handed to all seven jobs, so changing it changes every subscription
        // together.
        Lifecycle.State state = Lifecycle.State.STARTED;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LifecycleCollectJob(this, state, stateSource, null, this, 0));
        OrderStateFlow totalFlow = getViewModel().totalFlow;
        TransformingFlow totalSource = new TransformingFlow(totalFlow, 5);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LifecycleCollectJob(this, state, totalSource, null, this, 1));
        OrderStateFlow installmentsFlow = getViewModel().installmentsFlow;
        TransformingFlow installmentsSource = new TransformingFlow(installmentsFlow, 5);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LifecycleCollectJob(this, state, installmentsSource, null, this, 2));
        OrderStateFlow agreementFlow = getViewModel().agreementFlow;
        TransformingFlow agreementSource = new TransformingFlow(agreementFlow, 5);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LifecycleCollectJob(this, state, agreementSource, null, this, 3));
        OrderStateFlow errorFlow = getViewModel().errorFlow;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LifecycleObserveJob(this, state, errorFlow, null, this, 0));
        OrderStateFlow loadingFlow = getViewModel().loadingFlow;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LifecycleObserveJob(this, state, loadingFlow, null, this, 1));
        OrderStateFlow resultFlow = getViewModel().resultFlow;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LifecycleObserveJob(this, state, resultFlow, null, this, 2));
    }

    @Override
    public final void setupListeners() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            throw MissingBindingException.INSTANCE;
        }
        BnplOrderBinding bnplOrderBinding = (BnplOrderBinding) viewBinding;
        // The apply button follows the agreement checkbox, and the view model is told of it.
        bnplOrderBinding.slobChckAgreementConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Nothing here sets the button's enabled state during setup; it changes only when the
            // checkbox changes.
            bnplOrderBinding.lobMbApplyPaymentInInstallments.setEnabled(isChecked);
            getViewModel().onAgreementChecked(isChecked);
        });
        // observeData is called last, so one setupListeners call attaches the checkbox listener
        // and both click listeners; calling observeData again would replace the two click
        // listeners.
        observeData();
    }
}
