/*
 * Completes injection for one fragment type by assigning its injector and viewModelFactory on each
 * unregister call, using only the two components passed to the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.upload.NewsFragment;

/**
 * Fills a NewsFragment. Variant 13 of SwitchInjectorFactory2 returns this injector, and injector
 * comes from the ActivityComponent.
 */
public final class HolderMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final ActivityComponent provider;

    public HolderMembersInjector(AppComponent appComponent,
                                 ActivityComponent activityComponent) {
        this.component = appComponent;
        this.provider = activityComponent;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // Case 13 of SwitchInjectorFactory2 also casts to NewsFragment, but that check covers only
        // the object given to register; this cast re-checks whatever object reaches unregister.
        NewsFragment newsFragment = (NewsFragment) componentCallbacks;
        newsFragment.injector = provider.createInjectorMap();
        newsFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
