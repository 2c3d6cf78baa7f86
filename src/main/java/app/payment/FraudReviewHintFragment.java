/*
 * Shows a hint layout with a title, a message, a hyperlink and cancel and confirm buttons, driven
 * by an ApplicationComponent view model. The view model receives start and stop events through
 * onLifecycleEvent. The three clickable views share the ClickHandler type and are told apart by an
 * index. Two coroutines in the lifecycle scope collect the view model's uiState and effects while
 * the fragment is started. Methods that read binding throw MissingBindingException if it is null,
 * so they must run only after the binding has been created and stored.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.search.TransformingFlow;

import spay.sdk.R;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

public final class FraudReviewHintFragment
        extends BaseBindingFragment2<ApplicationComponent, SpayLayoutFraudReviewHintBinding> {
    @Override
    public final ViewBinding createBinding() {

        // The layout is inflated without a parent; its root is later cast to LinearLayoutCompat as
        // the binding root.
        View view = this.getLayoutInflater().inflate(R.layout.spay_layout_fraud_review_hint, null, false);

        // Lookup order. Each successful lookup advances i, so id ends on the first view that is
        // missing.
        int[] array = {R.id.spay_frh_actv_hyperlink, R.id.spay_frh_actv_message, R.id.spay_frh_actv_title, R.id.spay_frh_mb_cancel, R.id.spay_frh_mb_confirm};
        int i = 0;

        // the id looked up last is the one reported when a view is missing
        int id = array[i++];
        SPayTextView hyperlinkView = ViewBindings.findChildViewById(view, id);
        if (hyperlinkView != null) {
            id = array[i++];
            SPayTextView messageView = ViewBindings.findChildViewById(view, id);
            if (messageView != null) {
                id = array[i++];
                SPayTextView titleView = ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;

                    id = array[i++];
                    SPayMaterialButton cancelButton = ViewBindings.findChildViewById(view, id);
                    if (cancelButton != null) {

                        // The last lookup does not advance i, because no later id remains.
                        id = array[i];
                        SPayMaterialButton confirmButton = ViewBindings.findChildViewById(view, id);
                        if (confirmButton != null) {
                            return new SpayLayoutFraudReviewHintBinding(
                                    linearLayoutCompat,
                                    hyperlinkView,
                                    messageView,
                                    titleView,
                                    cancelButton,
                                    confirmButton);
                        }
                    }
                }
            }
        }
        // For example, if the hyperlink and message are found but the title is not, id is the
        // title id and its resource name goes into the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onStart() {
        // super.onStart runs first, so the base fragment's start handling comes before the view
        // model sees the start event.
        super.onStart();

        ApplicationComponent applicationComponent = (ApplicationComponent) getViewModel();
        applicationComponent.onLifecycleEvent(GlobalExceptionHandler.startEvent);
    }

    @Override
    public final void onStop() {
        // super.onStop runs before the stop event is sent to the view model.
        super.onStop();

        ApplicationComponent componentView = (ApplicationComponent) getViewModel();
        componentView.onLifecycleEvent(GlobalExceptionHandler.stopEvent);
    }

    @Override
    public final void onThemeChanged() {

        ViewBinding binding = this.binding;
        // Throws while binding is null, for example before createBinding's result is stored.
        if (binding == null) throw MissingBindingException.INSTANCE;

        SpayLayoutFraudReviewHintBinding hintBinding = (SpayLayoutFraudReviewHintBinding) binding;
        hintBinding.spayFrhActvTitle.onThemeChanged();
        hintBinding.spayFrhActvMessage.onThemeChanged();
        hintBinding.spayFrhActvHyperlink.onThemeChanged();
        hintBinding.spayFrhMbConfirm.onThemeChanged();
        hintBinding.spayFrhMbCancel.onThemeChanged();
    }

    @Override
    public final Class<ApplicationComponent> getViewModelClass() {
        return ApplicationComponent.class;
    }

    @Override
    public final void injectDependencies() {

        // If the graph does not exist yet, navigator and coordinator are left unchanged.
        DependencyGraph graph = SdkComponentHolder.dependencyGraph;
        if (graph != null) {
            SdkComponent cardComponent = graph.component;
            navigator = ((CardSink) cardComponent.apiClientProvider.get());
            coordinator = (PaymentSdkSettings) cardComponent.tokenProvider.get();
        }
    }

    @Override
    public final void observeData() {

        ViewBinding binding = this.binding;
        if (binding == null) throw MissingBindingException.INSTANCE;

        SpayLayoutFraudReviewHintBinding hintBinding = (SpayLayoutFraudReviewHintBinding) binding;

        // Each clickable view gets its own index in one ClickHandler type: 0 for confirm, 1 for
        // cancel, 2 for the hyperlink.
        hintBinding.spayFrhMbConfirm.setOnClickListener(new ClickHandler(this, 0));
        hintBinding.spayFrhMbCancel.setOnClickListener(new ClickHandler(this, 1));
        hintBinding.spayFrhActvHyperlink.setOnClickListener(new ClickHandler(this, 2));
    }

    @Override
    public final void setupViews() {
        ViewBinding binding = this.binding;
        if (binding == null) throw MissingBindingException.INSTANCE;

        SpayLayoutFraudReviewHintBinding hintBinding = (SpayLayoutFraudReviewHintBinding) binding;

        ApplicationComponent applicationComponent = (ApplicationComponent) getViewModel();
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = applicationComponent.uiState;
        // uiState is collected while the fragment is STARTED, with hintBinding passed to the
        // collector.
        TransformingFlow transformingFlow = new TransformingFlow(mutableStateFlow, 5);
        Lifecycle.State state = Lifecycle.State.STARTED;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleCollector(this, state, transformingFlow, null, hintBinding, 25));

        ApplicationComponent applicationComponent2 = (ApplicationComponent) getViewModel();
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = applicationComponent2.effects;
        TransformingFlow transformingFlow2 = new TransformingFlow(mutableStateFlow2, 5);

        // effects is collected in a second, separate coroutine that receives the fragment itself,
        // so state and effects are processed independently in the same lifecycle scope.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleCollector(this, state, transformingFlow2, null, this, 22));
    }
}
