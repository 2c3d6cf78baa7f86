/*
 * Both components are final fields set once by the constructor, so every call to unregister reads
 * from the same pair, and the class holds no other state.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.notifications.NotificationsFragment;

/**
 * Fills a NotificationsFragment's injector and view model factory using an ActivityComponent
 * and the app component.
 */
public final class ActivityMembersInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ActivityMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Any callbacks object other than a NotificationsFragment fails this cast with
        // ClassCastException before either field is touched.
        NotificationsFragment notificationsFragment = (NotificationsFragment) componentCallbacks;
        notificationsFragment.injector = this.activityComponent.createInjectorMap();
        // This runs after injector has been set, so if the provider returns something that is not
        // a ViewModelProvider.Factory, the cast throws and leaves the new injector in place with
        // viewModelFactory unchanged.
        notificationsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
