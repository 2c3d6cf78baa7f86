/*
 * Injects a fragment through unregister: the argument is narrowed to the target type, then
 * injector comes from the ActivityComponent and the factory from the AppComponent, in that order.
 * Both references are final and set once by the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.chat2.ConfirmCodeFragment;
import app.core.contracts.CallbackUnregistrar;

/**
 * Fills a ConfirmCodeFragment. injector comes from the ActivityComponent's createInjectorMap and
 * viewModelFactory from the app component's mapInjectorMap provider.
 */
public final class FragmentMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent component;
    public final ActivityComponent module;

    public FragmentMembersInjector2(AppComponent appComponent,
                                    ActivityComponent activityComponent) {
        this.component = appComponent;
        this.module = activityComponent;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // A target of the wrong type throws ClassCastException here, before createInjectorMap is
        // reached, so no injector is built for it.
        ConfirmCodeFragment confirmCodeFragment = (ConfirmCodeFragment) componentCallbacks;
        confirmCodeFragment.injector = module.createInjectorMap();
        confirmCodeFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
