/*
 * Fills the app.items2 ItemsFragment from an ActivityComponent. createInjectorMap builds the
 * injector field, and the AppComponent's mapInjectorMap provider supplies viewModelFactory as a
 * ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items2.ItemsFragment;

/**
 * The ActivityComponent's injector of the app.items2 ItemsFragment (MembersInjectorFactory case 25).
 */
public final class ItemsFragmentInjector2 implements CallbackUnregistrar {

    public final AppComponent appComponent;
    /**
     * This field is typed ActivityComponent, not SwitchProviderFactory, so the map comes from
     * createInjectorMap rather than createFactoryMap.
     */
    public final ActivityComponent activityModule;

    public ItemsFragmentInjector2(AppComponent appComponent, ActivityComponent activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // A holder of the app.items.viewmodel ItemsFragment fails this cast, even though the
        // simple names match.
        ItemsFragment fragment = (ItemsFragment) holder;
        fragment.injector = activityModule.createInjectorMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
