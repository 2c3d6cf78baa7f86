package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import com.cyroren.pz.ui.promo.PromoActivity;

public final class PromoActivityMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;

    /**
     * An activity gets its injector straight from the app component instead of a factoryMap,
     * so no module is held.
     */
    public PromoActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for anything but a PromoActivity.
        PromoActivity promoActivity = (PromoActivity) componentCallbacks;
        promoActivity.injector = component.activityInjector();
        promoActivity.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
