package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.leavereview.ui.LeaveReviewFragment;

public final class ScannerViewModelInjector implements CallbackUnregistrar {
    public final AppComponent module;

    public final ActivityComponent provider;

    public ScannerViewModelInjector(AppComponent module, ActivityComponent provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Expects a LeaveReviewFragment and fills injector via createInjectorMap on the activity
     * component. A mismatched type throws before any assignment.
     */
    @Override
    public void unregister(ComponentCallbacks activity) {
        ((LeaveReviewFragment) activity).injector = provider.createInjectorMap();
        ((LeaveReviewFragment) activity).viewModelProvider = (ViewModelProvider.Factory) module.mapInjectorMap.get();
    }
}
