/*
 * Shows a layout with a title and a description, driven by a TabFragmentB view model. The binding
 * is built only if both text views are present in the inflated layout. Theme changes are passed to
 * those two views. Dependencies come from the SDK dependency graph when it exists. setupViews
 * starts a coroutine in the lifecycle scope that collects the view model's uiState while the
 * fragment is at least STARTED.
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
import spay.sdk.view.SPayTextView;

public final class FakeBankFragment
        extends BaseBindingFragment2<TabFragmentB, SpayLayoutFakeBankBinding> {
    @Override
    public final ViewBinding createBinding() {

        // Ids are checked in this order, and i tracks which id is being checked.
        int[] array = {R.id.spay_slfb_tv_fake_bank_description, R.id.spay_slfb_tv_fake_bank_title};

        int i = 0;
        // The layout is inflated without a parent, so its root becomes the binding root and is
        // cast to LinearLayoutCompat.
        View view = getLayoutInflater()
                .inflate(R.layout.spay_layout_fake_bank, null, false);

        // the id looked up last is the one reported when a view is missing
        int id = array[i++];
        SPayTextView descriptionView = ViewBindings.findChildViewById(view, id);
        if (descriptionView != null) {
            id = array[i];
            SPayTextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                return new SpayLayoutFakeBankBinding(
                        (LinearLayoutCompat) view,
                        descriptionView,
                        titleView);
            }
        }
        // Reached when either lookup returns null. id then holds the id of the missing view: if
        // only the title is absent, it is the title id, and that resource name goes into the
        // exception message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onThemeChanged() {

        ViewBinding binding = this.binding;
        // Called while binding is null, this throws instead of touching views.
        if (binding == null) throw MissingBindingException.INSTANCE;

        SpayLayoutFakeBankBinding fakeBankBinding = (SpayLayoutFakeBankBinding) binding;

        // Both bound text views receive the theme change.
        fakeBankBinding.spaySlfbTvFakeBankDescription.onThemeChanged();
        fakeBankBinding.spaySlfbTvFakeBankTitle.onThemeChanged();
    }

    @Override
    public final Class<TabFragmentB> getViewModelClass() {
        return TabFragmentB.class;
    }

    @Override
    public final void injectDependencies() {

        DependencyGraph graph = SdkComponentHolder.dependencyGraph;
        // If the graph is not set up yet, injection is skipped and navigator and coordinator keep
        // their current values.
        if (graph != null) {
            SdkComponent component = graph.component;
            navigator = ((CardSink) component.apiClientProvider.get());
            coordinator = (PaymentSdkSettings) component.tokenProvider.get();
        }
    }

    @Override
    public final void setupViews() {
        kotlinx.coroutines.flow.StateFlow orderStateFlow = ((TabFragmentB) getViewModel()).uiState;

        TransformingFlow transformingFlow = new TransformingFlow(orderStateFlow, 5);
        // The collector is bound to Lifecycle.State.STARTED, so the transformed uiState is
        // collected only while the fragment is started.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleCollector(this, Lifecycle.State.STARTED, transformingFlow, null, this, 1));
    }
}
