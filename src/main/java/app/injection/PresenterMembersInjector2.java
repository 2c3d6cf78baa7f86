/*
 * Sets both injected fields of the target given to unregister, building the injector through the
 * MainComponentInjector first and then reading the factory; the instance holds only the two
 * references handed to its constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.faq.FaqFragment;

/**
 * Fills a FaqFragment. injector comes from the MainComponentInjector's buildInjector and
 * viewModelFactory from the app component's mapInjectorMap.
 */
public final class PresenterMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent component;
    public final MainComponentInjector provider;

    public PresenterMembersInjector2(AppComponent appComponent,
                                     MainComponentInjector mainComponentInjector) {
        this.component = appComponent;
        this.provider = mainComponentInjector;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        FaqFragment faqFragment = (FaqFragment) componentCallbacks;
        // buildInjector is called once per unregister call, so two fragments filled by one
        // instance each trigger their own build.
        faqFragment.injector = provider.buildInjector();
        faqFragment.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
