/*
 * Sets a SplashActivity's injector from the AppComponent's activityInjector and its
 * viewModelFactory field from mapInjectorMap. Both fields are assigned on every unregister call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import com.cyroren.pz.ui.splash.SplashActivity;

/**
 * Injects the android injector and the view model factory into {@link SplashActivity}.
 */
public final class SplashActivityInjector implements CallbackUnregistrar {
    /**
     * Only source of both injected values; final.
     */
    public final AppComponent AppComponent2;

    public SplashActivityInjector(AppComponent appComponent) {
        this.AppComponent2 = appComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks context) {
        // Throws ClassCastException for any callbacks object that is not a SplashActivity.
        SplashActivity activity = (SplashActivity) context;
        activity.injector = this.AppComponent2.activityInjector();
        // mapInjectorMap is queried on every call and its result is cast unchecked.
        activity.viewModelFactory = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
