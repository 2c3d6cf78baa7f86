/*
 * Sets the two injected fields on the target passed to unregister, drawing on the
 * MainComponentInjector and AppComponent stored by the constructor; it keeps no other state, so
 * one instance can be reused.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.sync.FaqFeedbackFragment;

/**
 * Fills a FaqFeedbackFragment. injector comes from the MainComponentInjector's buildInjector and
 * viewModelFactory from the app component's mapInjectorMap provider.
 */
public final class DialogMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent component;
    public final MainComponentInjector provider;

    public DialogMembersInjector2(AppComponent appComponent,
                                  MainComponentInjector mainComponentInjector) {
        this.component = appComponent;
        this.provider = mainComponentInjector;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        FaqFeedbackFragment faqFeedbackFragment = (FaqFeedbackFragment) componentCallbacks;
        faqFeedbackFragment.injector = provider.buildInjector();
        // The cast is checked only at runtime: if the provider returns another type,
        // ClassCastException is thrown after injector has already been assigned, so injector is
        // set and viewModelProvider is unchanged.
        faqFeedbackFragment.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
