/*
 * Completes field injection for one fragment type: unregister narrows its argument, then writes
 * the injector built by the MainComponentInjector and the factory taken from the app component.
 * Both collaborators are final and set once at construction.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.card.CheckCardFragment;
import app.core.contracts.CallbackUnregistrar;

/**
 * Fills a CheckCardFragment. injector comes from the MainComponentInjector's buildInjector and
 * viewModelFactory from the app component's mapInjectorMap provider.
 */
public final class ControllerMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent component;
    public final MainComponentInjector provider;

    public ControllerMembersInjector2(AppComponent appComponent,
                                      MainComponentInjector mainComponentInjector) {
        this.component = appComponent;
        this.provider = mainComponentInjector;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        CheckCardFragment checkCardFragment = (CheckCardFragment) componentCallbacks;
        // buildInjector runs on every call, and if it throws, viewModelFactory is left untouched.
        checkCardFragment.injector = provider.buildInjector();
        checkCardFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
