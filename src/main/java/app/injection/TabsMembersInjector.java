package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.rate.AppRateDialog;

public final class TabsMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;

    public final SwitchProviderFactory module;

    public TabsMembersInjector(
            AppComponent component,
            SwitchProviderFactory module
    ) {
        this.component = component;
        this.module = module;
    }

    /**
     * Assigns injector before viewModelFactory. If the provider returns something other than a
     * ViewModelProvider.Factory, the cast throws and only injector stays set on the dialog.
     */
    @Override
    public void unregister(ComponentCallbacks target) {
        AppRateDialog appRateDialog =
                (AppRateDialog) target;
        appRateDialog.injector = module.createFactoryMap();
        appRateDialog.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
