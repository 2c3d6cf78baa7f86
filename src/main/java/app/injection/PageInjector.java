/*
 * Fills a FeedbackFragment's injector from ActivityComponent.createInjectorMap and its factory
 * field from AppComponent.mapInjectorMap; FragmentInjector does the same but takes the injector
 * from a SwitchProviderFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.comments.FeedbackFragment;
import app.core.contracts.CallbackUnregistrar;

public final class PageInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final ActivityComponent component;

    public PageInjector(AppComponent factory, ActivityComponent component) {
        this.factory = factory;
        this.component = component;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // A target of the wrong type fails here with ClassCastException, before anything is
        // assigned.
        FeedbackFragment t = (FeedbackFragment) target;
        t.injector = component.createInjectorMap();
        t.factory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
