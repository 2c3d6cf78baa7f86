/*
 * When unregister runs, it fills a NewsFragment with an injector from
 * MainComponentInjector.buildInjector and a viewModelFactory from the app component's
 * mapInjectorMap provider. ScopedInjectorFactory2 returns this class for id 13.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.upload.NewsFragment;

public final class WidgetMembersInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final MainComponentInjector mainComponentInjector;

    public WidgetMembersInjector(AppComponent appComponent, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent;
        this.mainComponentInjector = mainComponentInjector;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Other callbacks types throw ClassCastException here, before either field changes.
        NewsFragment newsFragment = (NewsFragment) componentCallbacks;
        newsFragment.injector = this.mainComponentInjector.buildInjector();
        newsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
