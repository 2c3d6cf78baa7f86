/*
 * Maps an integer kind, fixed at construction, to the members-injector object that fills one
 * screen's dependency fields. register switches on kind and returns a new CallbackUnregistrar
 * built from the same AppComponent and MainComponentInjector pair, so every product of one factory
 * shares those two objects. The chosen object does the real work later, when its unregister method
 * is called with the screen instance and writes the injected fields on it. The kind must match the
 * screen passed to that later call, because each shown injector casts to one concrete fragment
 * type and throws on any other.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;
import app.core.net.TaggedServiceHolder;
import app.core.rx.MultiRoleHelper;

/**
 * Nothing here changes after construction, so one factory can be reused, and each register call
 * hands back a separate object.
 */
public final class ComponentInjectorFactory implements CallbackRegistrar {
    /**
     * Selects the branch in register. Values 0 to 28 each name one injector class, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int kind;

    /**
     * Passed unchanged into every injector created here. The shown injectors read mapInjectorMap
     * from it, and the checkout variant also reads viewModelFactory.
     */
    public final AppComponent module;

    /**
     * Also passed into every injector. The shown ones call its buildInjector to produce the map
     * stored in a screen's injector field.
     */
    public final MainComponentInjector provider;

    public ComponentInjectorFactory(AppComponent module, MainComponentInjector provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    /**
     * The returned class and its constructor arguments depend only on kind. The fragment argument
     * plays no part in the choice.
     */
    @Override
    public CallbackUnregistrar register(ComponentCallbacks fragment) {
        // Each kind creates the members injector for one screen type.
        switch (kind) {
            // Kind 0 yields the injector that requires an addcard.AddCardFragment and throws on
            // any other type when its unregister runs.
            case 0:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ListViewModelInjector(module, provider);
            }
            case 1:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new OkhttpInjectorC(module, provider);
            }
            case 2:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ViewModelFieldInjector20(module, provider);
            }
            case 3:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ViewModelFieldInjector30(module, provider);
            }
            case 4:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ActivityMembersInjector1(module, provider);
            }
            case 5:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new SeldeNexDialogDependencyInjector(module, provider);
            }
            case 6:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ActivityMembersInjector3(module, provider);
            }
            case 7:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ViewModelInjector(module, provider);
            }
            case 8:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ControllerMembersInjector2(module, provider);
            }
            case 9:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new DelegateMembersInjector(module, provider);
            }
            case 10:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ViewModelFieldInjector21(module, provider);
            }
            case 11:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new AltSheetMembersInjector(module, provider);
            }
            // Kind 12 yields the injector whose unregister requires a CartFragment.
            case 12:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ScreenViewModelInjector(module, provider);
            }
            // Kind 13 passes 0 as the inner kind, so the injector takes its checkout branch:
            // unregister casts to CheckoutFragment and sets injector, viewModelFactory and
            // cartViewModelFactory. Any other inner value would switch it to the stores list
            // branch, which sets only two fields.
            case 13:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ChoiceViewModelInjector(module, provider, 0);
            }
            case 14:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new FactoryInjectorP(module, provider);
            }
            case 15:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                // The trailing 0 is a selector handed to SwitchMembersInjector, separate from this
                // factory's own kind.
                return new SwitchMembersInjector(module, provider, 0);
            }
            case 16:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ProviderCallbackInjector(module, provider);
            }
            case 17:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                // Here and in kind 18, the returned class comes from another package and takes a
                // leading 1 ahead of module and provider, which is the only difference in how
                // these two are built.
                return new TaggedServiceHolder(1, module, provider);
            }
            case 18:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new MultiRoleHelper(1, module, provider);
            }
            case 19:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new BannerItemsDialogMainInjector(module, provider);
            }
            case 20:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new DeliveryAddressesFragmentDependencyInjector(module, provider);
            }
            case 21:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new FaqDetailFragmentMainInjector(module, provider);
            }
            case 22:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new DialogMembersInjector2(module, provider);
            }
            case 23:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new PresenterMembersInjector2(module, provider);
            }
            case 24:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new DelegateMembersInjectorTwo(module, provider);
            }
            case 25:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new ViewModelFieldInjector23(module, provider);
            }
            case 26:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new AltViewMembersInjector(module, provider);
            }
            case 27:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new HomeFragmentMainInjector(module, provider);
            }
            case 28:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                // Kind 28 yields the injector that requires an ItemAddDescriptionFragment.
                return new ChecklistViewModelInjector(module, provider);
            }
            // Reached for every kind above 28 and every negative kind, for example 29 or -1, so no
            // kind is rejected here and a MenuInjector comes back instead.
            default:
            {
                AppComponent module = this.module;
                MainComponentInjector provider = this.provider;
                return new MenuInjector(module, provider);
            }
        }
    }
}
