/*
 * Through unregister, it fills a SpecialDetailsFragment: the injector comes from the
 * SwitchProviderFactory's createFactoryMap, and the view model factory from the app component's
 * mapInjectorMap provider. Both references are final and set once in the constructor, so the same
 * pair serves every fragment passed in.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.binding.SpecialDetailsFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ListMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory switchProviderFactory;

    public ListMembersInjector2(AppComponent appComponent, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent;
        this.switchProviderFactory = switchProviderFactory;
    }

    /**
     * Other callbacks types throw ClassCastException. Each call replaces injector and
     * viewModelFactory with freshly fetched values.
     */
    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        SpecialDetailsFragment specialDetailsFragment = (SpecialDetailsFragment) componentCallbacks;
        specialDetailsFragment.injector = this.switchProviderFactory.createFactoryMap();
        // This is written after injector, so if the cast to ViewModelProvider.Factory fails, the
        // fragment keeps the new injector without a new factory.
        specialDetailsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
