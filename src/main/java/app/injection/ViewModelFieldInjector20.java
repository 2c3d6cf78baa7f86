package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.analogs.AnalogsFragment;
import app.core.contracts.CallbackUnregistrar;

/**
 * Injects the android injector and the view model factory into {@link AnalogsFragment}.
 */
public final class ViewModelFieldInjector20 implements CallbackUnregistrar {
    public final AppComponent AppComponent2;
    public final MainComponentInjector builderModule;

    public ViewModelFieldInjector20(AppComponent appComponent, MainComponentInjector applicationComponent) {
        this.AppComponent2 = appComponent;
        this.builderModule = applicationComponent;
    }

    /**
     * Sets both fields on every call, replacing earlier values. Any argument other than an
     * AnalogsFragment throws ClassCastException before a field is written.
     */
    @Override
    public final void unregister(ComponentCallbacks context) {
        AnalogsFragment fragment = (AnalogsFragment) context;
        // A new injector is requested from MainComponentInjector on each call.
        fragment.injector = this.builderModule.buildInjector();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
