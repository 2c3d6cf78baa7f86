/*
 * Fills a SearchFragment's injector map and view model factory when unregister is called with it.
 * Each of the three constructors stores a different kind of subcomponent, and unregister uses
 * instanceof to choose the matching map-building call.
 */
package app.searchinjector;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackUnregistrar;
import app.injection.ActivityComponent;
import app.injection.AppComponent;
import app.injection.AssistedViewModelFactoryProvider;
import app.injection.MainComponentInjector;
import app.injection.SwitchProviderFactory;
import app.search.SearchFragment;

/**
 * Injects an app.search.SearchFragment: the injector map from the subcomponent it is built with
 * (ScopedInjectorFactory / ComponentInjectorFactory2 case 8 pass the SwitchProviderFactory,
 * SwitchInjectorFactory2 case 8 the ActivityComponent, ScopedInjectorFactory2 case 8 the
 * MainComponentInjector) and its assisted view model factory from the app component.
 */
public final class SearchFragmentInjector implements CallbackUnregistrar {
    public final AppComponent component;
    /**
     * Typed as Object so that any of the three constructors can store its argument here.
     */
    public final Object subcomponent;

    public SearchFragmentInjector(AppComponent component, SwitchProviderFactory subcomponent) {
        this.component = component;
        this.subcomponent = subcomponent;
    }

    public SearchFragmentInjector(AppComponent component, ActivityComponent subcomponent) {
        this.component = component;
        this.subcomponent = subcomponent;
    }

    public SearchFragmentInjector(AppComponent component, MainComponentInjector subcomponent) {
        this.component = component;
        this.subcomponent = subcomponent;
    }

    @Override
    public void unregister(ComponentCallbacks callbacks) {
        // The callbacks passed in must be a SearchFragment, or the cast throws a
        // ClassCastException.
        SearchFragment fragment = (SearchFragment) callbacks;
        if (subcomponent instanceof SwitchProviderFactory) {
            fragment.injector = ((SwitchProviderFactory) subcomponent).createFactoryMap();
        } else if (subcomponent instanceof ActivityComponent) {
            fragment.injector = ((ActivityComponent) subcomponent).createInjectorMap();
        } else {
            // Reached for anything that is neither of the first two kinds. Only the constructors
            // set the field, so this is the MainComponentInjector.
            fragment.injector = ((MainComponentInjector) subcomponent).buildInjector();
        }
        fragment.setFactory((AssistedViewModelFactoryProvider) component.viewModelFactory.get());
    }
}
