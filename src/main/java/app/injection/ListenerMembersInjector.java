/*
 * Fills the injected fields of the target passed to unregister: the argument is cast, injector is
 * built from the ActivityComponent, and then the view-model factory is read from the
 * AppComponent's mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.legal.SeasonalFragment;

/**
 * Fills a SeasonalFragment. The field named provider holds an ActivityComponent, whose
 * createInjectorMap supplies injector.
 */
public final class ListenerMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final ActivityComponent provider;

    public ListenerMembersInjector(AppComponent appComponent,
                                   ActivityComponent activityComponent) {
        this.component = appComponent;
        this.provider = activityComponent;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        SeasonalFragment seasonalFragment = (SeasonalFragment) componentCallbacks;
        seasonalFragment.injector = provider.createInjectorMap();
        // Unlike most injectors here, the target field is named viewModelProvider, but it still
        // receives a ViewModelProvider.Factory from mapInjectorMap.
        seasonalFragment.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
