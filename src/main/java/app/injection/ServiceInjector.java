package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.leavereview.ui.LeaveReviewFragment;

public final class ServiceInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final MainComponentInjector component;

    public ServiceInjector(AppComponent factory, MainComponentInjector component) {
        this.factory = factory;
        this.component = component;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Only a LeaveReviewFragment is accepted. Its injector is built by the
        // MainComponentInjector on each call. The factory comes from mapInjectorMap, like the other
        // fragment injectors.
        LeaveReviewFragment t = (LeaveReviewFragment) target;
        t.injector = component.buildInjector();
        t.viewModelProvider = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
