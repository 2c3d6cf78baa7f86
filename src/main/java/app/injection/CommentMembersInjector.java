package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.notifications.NotificationsSettingsDialog;

public final class CommentMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;

    public final ActivityComponent dependencies;

    public CommentMembersInjector(
            AppComponent component,
            ActivityComponent dependencies
    ) {
        this.component = component;
        this.dependencies = dependencies;
    }

    /**
     * injector comes from the ActivityComponent, not from a module. viewModelFactory comes from
     * the app component. If the second step fails, injector is already set. A null target
     * throws NullPointerException.
     */
    @Override
    public void unregister(ComponentCallbacks target) {
        NotificationsSettingsDialog notificationsSettingsDialog =
                (NotificationsSettingsDialog) target;
        notificationsSettingsDialog.injector = dependencies.createInjectorMap();
        notificationsSettingsDialog.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
