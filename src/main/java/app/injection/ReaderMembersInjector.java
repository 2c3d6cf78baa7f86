/*
 * Completes injection through unregister: the argument is narrowed to the target type, then the
 * ActivityComponent and AppComponent stored at construction supply the two field values, injector
 * first.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.share.ShareFragment;

/**
 * Fills a ShareFragment. injector comes from the ActivityComponent's createInjectorMap and
 * viewModelFactory from the app component.
 */
public final class ReaderMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final ActivityComponent provider;

    public ReaderMembersInjector(AppComponent appComponent,
                                 ActivityComponent activityComponent) {
        this.component = appComponent;
        this.provider = activityComponent;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        ShareFragment shareFragment = (ShareFragment) componentCallbacks;
        shareFragment.injector = provider.createInjectorMap();
        // If mapInjectorMap.get() returns anything but a ViewModelProvider.Factory, this line
        // throws and the injector assigned above stays in place.
        shareFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
