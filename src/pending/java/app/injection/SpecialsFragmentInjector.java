package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.specials.SpecialsFragment;
import lombok.val;

public final class SpecialsFragmentInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public SpecialsFragmentInjector(AppComponent appComponent, SwitchProviderFactory activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        val fragment = (SpecialsFragment) holder;
        fragment.factoryMap = activityModule.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelProviderFactory.get();
    }
}
