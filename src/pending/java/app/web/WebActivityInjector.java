package app.web;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackUnregistrar;
import app.injection.AppComponent;
import com.cyroren.pz.ui.web.WebActivity;

/**
 * Injects the android injector into {@link WebActivity} (ActivityInjectorFactory index 14); the
 * activity has no view model of its own, its WebFragment is injected through this injector.
 */
public final class WebActivityInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;

    public WebActivityInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Any argument other than a WebActivity throws ClassCastException at the cast.
     */
    @Override
    public final void unregister(ComponentCallbacks context) {
        WebActivity activity = (WebActivity) context;
        activity.injector = this.appComponent.activityInjector();
    }
}
