package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ordering.status.ItemReviewsFragment;

/**
 * Injects the android injector and the view model factory into {@link ItemReviewsFragment}.
 */
public final class ViewModelFieldInjector5 implements CallbackUnregistrar {
    public final AppComponent AppComponent2;
    public final SwitchProviderFactory builderModule;

    public ViewModelFieldInjector5(AppComponent appComponent, SwitchProviderFactory activityComponent2) {
        this.AppComponent2 = appComponent;
        this.builderModule = activityComponent2;
    }

    /**
     * Sets both fields on every call, replacing earlier values. Any argument other than an
     * ItemReviewsFragment throws ClassCastException before a field is written.
     */
    @Override
    public final void unregister(ComponentCallbacks context) {
        ItemReviewsFragment fragment = (ItemReviewsFragment) context;
        // This android injector comes from SwitchProviderFactory, not from the app component that
        // supplies the factory.
        fragment.injector = this.builderModule.createFactoryMap();
        fragment.viewModelProvider = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
