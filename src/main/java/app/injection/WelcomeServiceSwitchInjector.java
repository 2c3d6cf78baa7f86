/*
 * Injects one of two targets chosen by a key fixed at construction. Key 0 treats the callbacks as
 * an FcmService and sets its clientRepository from repositoryProvider. Any other key treats them
 * as a WelcomeActivity and sets its injector from activityInjector. All values come from the
 * single AppComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackUnregistrar;
import app.data2.OrdersRepository;
import app.data2.SessionRepository;
import com.cyroren.pz.notifications.FcmService;
import com.cyroren.pz.ui.welcome.WelcomeActivity;

/**
 * Injects {@link FcmService} or {@link WelcomeActivity}, chosen by the switch key.
 */
public final class WelcomeServiceSwitchInjector implements CallbackUnregistrar {
    public final int AppComponent2;
    /**
     * The field named context holds the AppComponent, while the parameter of the same name is the
     * object being injected. this.context always means the field.
     */
    public final AppComponent context;

    public WelcomeServiceSwitchInjector(AppComponent appComponent, int i) {
        this.AppComponent2 = i;
        this.context = appComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks context) {
        // Example: key 0 expects an FcmService, and key 1 or -5 expects a WelcomeActivity. A
        // mismatched object throws ClassCastException at the cast.
        switch (this.AppComponent2) {
            case 0:
                FcmService service = (FcmService) context;
                service.clientRepository = (SessionRepository) this.context.repositoryProvider.get();
                // The orders repository is obtained but not stored on the service.
                OrdersRepository ordersRepository = (OrdersRepository) this.context.orderProvider.get();
                return;
            default:
                WelcomeActivity activity = (WelcomeActivity) context;
                activity.injector = this.context.activityInjector();
                return;
        }
    }
}
