/*
 * Fills two fields of a CityChooseActivity from one AppComponent. The injector comes from
 * activityInjector and the view model factory comes from mapInjectorMap. Both are set in a single
 * unregister call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import com.cyroren.pz.ui.citychoose.CityChooseActivity;

/**
 * Injects the android injector and the view model factory into {@link CityChooseActivity}.
 */
public final class CityChooseActivityInjector implements CallbackUnregistrar {
    /**
     * Single source of both injected values; final, so it is never replaced after construction.
     */
    public final AppComponent AppComponent2;

    public CityChooseActivityInjector(AppComponent appComponent) {
        this.AppComponent2 = appComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks context) {
        // The cast throws ClassCastException for any callbacks object that is not a
        // CityChooseActivity.
        CityChooseActivity activity = (CityChooseActivity) context;
        activity.injector = this.AppComponent2.activityInjector();
        // The factory goes through setFactory instead of a direct field write, and the provider
        // result is cast unchecked.
        activity.setFactory((ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get());
    }
}
