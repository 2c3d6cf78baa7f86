/*
 * A CallbackRegistrar that uses the switch id fixed at construction to decide which
 * CallbackUnregistrar to build: a ViewModelCallbackInjector or a TabMembersInjector. Each one gets
 * the stored AppComponent, plus the stored unregistrar cast to the type that injector takes. The
 * unregistrar given to the constructor must therefore match the id it is paired with.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.web.WebActivityInjector;
import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;

public final class DelegatingInjectorFactory implements CallbackRegistrar {

    /**
     * Only 0 has its own case; any other value, negative included, selects the web branch.
     */
    public final int switchId;
    public final AppComponent appComponent;
    /**
     * This is held as the general CallbackUnregistrar type and only narrowed inside register, so a
     * wrong type is not detected until register runs.
     */
    public final CallbackUnregistrar unregistrar;

    /**
     * Id 0 needs a StoryFragment and an AppViewModelFactoryProvider. Any other id needs a
     * WebFragment and a WebActivityInjector. A mismatch in either cast throws ClassCastException.
     */
    @Override // app.core.contracts.CallbackRegistrar
    public final CallbackUnregistrar register(ComponentCallbacks componentCallbacks) {
        switch (this.switchId) {
            case 0:
                app.stories.StoryFragment storyFragment = (app.stories.StoryFragment) componentCallbacks;
                AppViewModelFactoryProvider appViewModelFactoryProvider = (AppViewModelFactoryProvider) this.unregistrar;
                AppComponent appComponent = this.appComponent;
                // Each call returns a new injector; this object caches nothing.
                return new ViewModelCallbackInjector(appComponent, appViewModelFactoryProvider);
            default:
                app.rating.WebFragment webFragment = (app.rating.WebFragment) componentCallbacks;
                WebActivityInjector requestKey = (WebActivityInjector) this.unregistrar;
                AppComponent appComponent2 = this.appComponent;
                return new TabMembersInjector(appComponent2, requestKey);
        }
    }

    public DelegatingInjectorFactory(AppComponent appComponent, CallbackUnregistrar callbackUnregistrar, int i) {
        this.switchId = i;
        this.appComponent = appComponent;
        this.unregistrar = callbackUnregistrar;
    }
}
