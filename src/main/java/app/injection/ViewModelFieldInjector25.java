package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ordering.status.ItemReviewsFragment;

/**
 * Injects the android injector and the view model factory into {@link ItemReviewsFragment}.
 */
public final class ViewModelFieldInjector25 implements CallbackUnregistrar {
    public final AppComponent AppComponent2;
    public final MainComponentInjector builderModule;

    public ViewModelFieldInjector25(AppComponent appComponent, MainComponentInjector applicationComponent) {
        this.AppComponent2 = appComponent;
        this.builderModule = applicationComponent;
    }

    /**
     * Sets both fields on every call, replacing earlier values. Any argument other than an
     * ItemReviewsFragment throws ClassCastException before a field is written.
     */
    @Override
    public final void unregister(ComponentCallbacks context) {
        ItemReviewsFragment fragment = (ItemReviewsFragment) context;
        // This android injector comes from MainComponentInjector, while the factory comes from the
        // app component.
        fragment.injector = this.builderModule.buildInjector();
        fragment.viewModelProvider = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
