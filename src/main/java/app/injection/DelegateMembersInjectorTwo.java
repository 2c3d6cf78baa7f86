/*
 * Through its unregister method, it fills a FeedbackFragment: injector comes from
 * MainComponentInjector.buildInjector, and the fragment's factory field comes from the app
 * component's mapInjectorMap provider. Both sources are final fields fixed by the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.comments.FeedbackFragment;
import app.core.contracts.CallbackUnregistrar;

public final class DelegateMembersInjectorTwo implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final MainComponentInjector mainComponentInjector;

    public DelegateMembersInjectorTwo(AppComponent appComponent, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent;
        this.mainComponentInjector = mainComponentInjector;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // A callbacks object that is not a FeedbackFragment throws ClassCastException here, before
        // anything is assigned.
        FeedbackFragment feedbackFragment = (FeedbackFragment) componentCallbacks;
        feedbackFragment.injector = this.mainComponentInjector.buildInjector();
        // Here the target field is named factory, not viewModelFactory. The cast throws if the
        // provider returns a type other than ViewModelProvider.Factory.
        feedbackFragment.factory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
