/*
 * A CallbackRegistrar that, given a fragment, returns a CallbackUnregistrar chosen by the switch
 * id fixed at construction. Id 0 expects a StoresFragment and returns an AnalyticsBridge, and id 1
 * expects a StoresListFragment and returns a ViewRegistrar. Any other id expects a
 * StoresMapFragment and returns a MultiCallbackHolder. Each result gets the constant 3 plus the
 * stored AppComponent and AppInjector.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;
import app.injection2.AppInjector;
import app.inject.provider.AnalyticsBridge;
import app.inject.provider.ViewRegistrar;
import app.tasks.MultiCallbackHolder;

public final class InjectorFactory implements CallbackRegistrar {

    /**
     * Only 0 and 1 have their own cases; any other value, negative included, selects the map
     * branch.
     */
    public final int switchId;
    public final AppComponent appComponent;
    public final AppInjector appInjector;

    @Override // app.core.contracts.CallbackRegistrar
    public final CallbackUnregistrar register(ComponentCallbacks componentCallbacks) {
        switch (this.switchId) {
            case 0:
                // Each branch casts the callbacks first, so a fragment that does not match the id
                // throws ClassCastException and nothing is built.
                app.store.choose.StoresFragment storesFragment = (app.store.choose.StoresFragment) componentCallbacks;
                AppInjector appInjector = this.appInjector;
                AppComponent appComponent = this.appComponent;
                // Each call returns a new object; none is cached here. ScopedInjectorFactory2 also
                // builds ViewRegistrar, but with 2 and a MainComponentInjector.
                return new AnalyticsBridge(3, appComponent, appInjector);
            case 1:
                app.privacy.StoresListFragment storesListFragment = (app.privacy.StoresListFragment) componentCallbacks;
                AppInjector appInjector2 = this.appInjector;
                AppComponent appComponent2 = this.appComponent;
                return new ViewRegistrar(3, appComponent2, appInjector2);
            default:
                app.map.StoresMapFragment storesMapFragment = (app.map.StoresMapFragment) componentCallbacks;
                AppInjector appInjector3 = this.appInjector;
                AppComponent appComponent3 = this.appComponent;
                return new MultiCallbackHolder(3, appComponent3, appInjector3);
        }
    }

    public InjectorFactory(AppComponent appComponent, AppInjector appInjector, int i) {
        this.switchId = i;
        this.appComponent = appComponent;
        this.appInjector = appInjector;
    }
}
