/*
 * Fragment for the no-matching-cards screen. It inflates a layout with an image, header, content,
 * container and cancel and issue-card buttons into a FragmentObserver binding, reports start and
 * stop to NoMatchingCardsViewModel, and renders three view model flows. createBinding must produce
 * the binding first: onThemeChanged, observeData and setupViews throw MissingBindingException
 * while binding is null. injectDependencies fills navigator, coordinator and resourceProvider from
 * the SDK graph.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.data2.DialogPresenterCoroutine;
import app.search.TransformingFlow;

import spay.sdk.R;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

public final class NoMatchingCardsFragment extends BaseBindingFragment2<NoMatchingCardsViewModel, FragmentObserver> {

    /**
     * Set in injectDependencies through createResourceProvider, which builds a new instance per
     * call; it stays null when the graph is absent.
     */
    public ResourceProvider resourceProvider;

    @Override
    public final ViewBinding createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        View itemView = inflater.inflate(R.layout.spay_layout_no_matching_cards, null, false);
        // id is reassigned before each lookup, so if the header is missing the exception message
        // names R.id.spay_lnmc_actv_header.
        int id = R.id.spay_lnmc_aciv_image;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, id);
        if (imageView != null) {
            id = R.id.spay_lnmc_actv_content;
            SPayTextView contentText = (SPayTextView) ViewBindings.findChildViewById(itemView, id);
            if (contentText != null) {
                id = R.id.spay_lnmc_actv_header;
                SPayTextView headerText = (SPayTextView) ViewBindings.findChildViewById(itemView, id);
                if (headerText != null) {
                    id = R.id.spay_lnmc_fl_container;
                    LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(itemView, id);
                    if (container != null) {
                        id = R.id.spay_lnmc_mb_cancel;
                        SPayMaterialButton cancelBtn = (SPayMaterialButton) ViewBindings.findChildViewById(itemView, id);
                        if (cancelBtn != null) {
                            id = R.id.spay_lnmc_mb_issue_card;
                            SPayMaterialButton issueBtn = (SPayMaterialButton) ViewBindings.findChildViewById(itemView, id);
                            if (issueBtn != null) {
                                // The root cast happens only after all six lookups succeed; a root
                                // of another type then fails with ClassCastException.
                                return new FragmentObserver((ConstraintLayout) itemView, imageView, contentText, headerText, cancelBtn, issueBtn);
                            }
                        }
                    }
                }
            }
        }
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onStart() {
        // The view model is told only after the base onStart returns, with the tertiary event;
        // onStop sends quaternary likewise after super.
        super.onStart();
        ((NoMatchingCardsViewModel) getViewModel()).onLifecycleEvent(ScreenLifecycleEvent.tertiary);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((NoMatchingCardsViewModel) getViewModel()).onLifecycleEvent(ScreenLifecycleEvent.quaternary);
    }

    @Override
    public final void onThemeChanged() {
        ViewBinding b = this.binding;
        if (b == null) {
            throw MissingBindingException.INSTANCE;
        }
        FragmentObserver binding = (FragmentObserver) b;
        // Only the text views and buttons are refreshed; the image and container get no theme
        // call.
        binding.headerText.onThemeChanged();
        binding.contentText.onThemeChanged();
        binding.issueCardButton.onThemeChanged();
        binding.cancelButton.onThemeChanged();
    }

    @Override
    public final Class getViewModelClass() {
        return NoMatchingCardsViewModel.class;
    }

    @Override
    public final void observeData() {
        ViewBinding b = this.binding;
        if (b == null) {
            throw MissingBindingException.INSTANCE;
        }
        FragmentObserver binding = (FragmentObserver) b;
        // Tag 0 goes with the issue-card button and tag 1 with cancel; both listeners hold this
        // fragment.
        binding.issueCardButton.setOnClickListener(new ButtonClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public final void injectDependencies() {
        DependencyGraph dependencyGraph = SdkComponentHolder.dependencyGraph;
        // Without a graph all three fields keep their values, so resourceProvider can remain null.
        if (dependencyGraph != null) {
            SdkComponent sdkComponent = dependencyGraph.component;
            this.navigator = (CardSink) sdkComponent.apiClientProvider.get();
            this.coordinator = (SPayDataContract) sdkComponent.tokenProvider.get();
            this.resourceProvider = sdkComponent.createResourceProvider();
        }
    }

    @Override
    public final void setupViews() {
        ViewBinding b = this.binding;
        if (b == null) {
            throw MissingBindingException.INSTANCE;
        }
        FragmentObserver binding = (FragmentObserver) b;
        // Collect the view model flows while the fragment is at least started
        kotlinx.coroutines.flow.StateFlow screenState = ((NoMatchingCardsViewModel) getViewModel()).screenState;
        // Each view model StateFlow is wrapped in a TransformingFlow and collected in its own
        // coroutine on the lifecycle scope, each gated on the STARTED state.
        TransformingFlow screenFlow = new TransformingFlow(screenState, 5);
        Lifecycle.State state = Lifecycle.State.STARTED;
        // Screen state goes to a collector given the binding read above, so rendering writes into
        // that binding.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleCollector(this, state, screenFlow, null, binding, 5));
        kotlinx.coroutines.flow.StateFlow dialogState = ((NoMatchingCardsViewModel) getViewModel()).dialogState;
        TransformingFlow dialogFlow = new TransformingFlow(dialogState, 5);
        // Dialog state is handled by DialogPresenterCoroutine, which receives both the binding and
        // this fragment.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new DialogPresenterCoroutine(this, state, dialogFlow, null, binding, this, 11));
        kotlinx.coroutines.flow.StateFlow navigationEvents = ((NoMatchingCardsViewModel) getViewModel()).navigationEvents;
        TransformingFlow navigationFlow = new TransformingFlow(navigationEvents, 5);
        // Navigation events go to a collector given the fragment rather than the binding.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleCollector(this, state, navigationFlow, null, this, 9));
    }
}
