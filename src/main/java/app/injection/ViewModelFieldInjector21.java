package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.home.ContactDialogFragment;

/**
 * Injects the android injector and the view model factory into {@link ContactDialogFragment}.
 */
public final class ViewModelFieldInjector21 implements CallbackUnregistrar {
    public final AppComponent AppComponent2;
    public final MainComponentInjector builderModule;

    public ViewModelFieldInjector21(AppComponent appComponent, MainComponentInjector applicationComponent) {
        this.AppComponent2 = appComponent;
        this.builderModule = applicationComponent;
    }

    /**
     * Sets both fields on every call, replacing earlier values. Any argument other than a
     * ContactDialogFragment throws ClassCastException before a field is written.
     */
    @Override
    public final void unregister(ComponentCallbacks context) {
        ContactDialogFragment fragment = (ContactDialogFragment) context;
        // This android injector comes from MainComponentInjector, while the factory comes from the
        // app component.
        fragment.injector = this.builderModule.buildInjector();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
