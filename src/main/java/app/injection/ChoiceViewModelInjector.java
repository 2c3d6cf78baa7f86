package app.injection;

import android.content.ComponentCallbacks;
import androidx.lifecycle.ViewModelProvider;

import app.checkout3.CheckoutFragment;
import app.core.contracts.CallbackUnregistrar;
import app.privacy.StoresListFragment;

public final class ChoiceViewModelInjector implements CallbackUnregistrar {
    public final int kind;

    public final AppComponent module;

    public final MainComponentInjector provider;

    public ChoiceViewModelInjector(AppComponent module, MainComponentInjector provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public void unregister(ComponentCallbacks activity) {
        // kind 0 injects the checkout screen, any other kind the stores list.
        switch (kind) {
            // The object must be a CheckoutFragment or the cast throws.
            case 0:
            {
                ((CheckoutFragment) activity).injector = provider.buildInjector();
                ((CheckoutFragment) activity).viewModelFactory = (AssistedViewModelFactoryProvider) module.viewModelFactory.get();
                ((CheckoutFragment) activity).cartViewModelFactory = (ViewModelProvider.Factory) module.mapInjectorMap.get();
                return;
            }
            // Any kind other than 0, negatives included, lands here and requires a
            // StoresListFragment.
            default:
            {
                ((StoresListFragment) activity).injector = provider.buildInjector();
                ((StoresListFragment) activity).viewModelFactory = (AssistedViewModelFactoryProvider) module.viewModelFactory.get();
                return;
            }
        }
    }
}
