package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.referral.ReferralCodeFragment;

/**
 * Injects the android injector and the view model factory into {@link ReferralCodeFragment}.
 */
public final class ViewModelFieldInjector7 implements CallbackUnregistrar {
    public final AppComponent AppComponent2;
    public final SwitchProviderFactory builderModule;

    public ViewModelFieldInjector7(AppComponent appComponent, SwitchProviderFactory activityComponent2) {
        this.AppComponent2 = appComponent;
        this.builderModule = activityComponent2;
    }

    /**
     * Sets both fields on every call, replacing earlier values. Any argument other than a
     * ReferralCodeFragment throws ClassCastException before a field is written.
     */
    @Override
    public final void unregister(ComponentCallbacks context) {
        ReferralCodeFragment fragment = (ReferralCodeFragment) context;
        // This android injector comes from SwitchProviderFactory, not from the app component.
        fragment.injector = this.builderModule.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
