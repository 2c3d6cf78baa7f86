/*
 * Maps an integer fixed at construction to one of eleven fragment screens, and on each register
 * call returns a new CallbackUnregistrar for that screen built from the same AppComponent and
 * SwitchProviderFactory. Each branch first casts the passed callbacks to the screen class for its
 * index, then constructs the matching injector. Calling unregister on the returned object is what
 * applies the dependencies. Indices 0 to 9 each name one screen, and every other value, negative
 * or large, falls to the WebFragment branch.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.cart.actions.ScanFragment;
import app.bookmarks.ScheduleReminderFragment;
import app.legal.SeasonalFragment;
import app.share.ShareFragment;
import app.specials.SpecialsFragment;
import app.store.choose.StoresFragment;
import app.stories.StoryFragment;
import app.items.OffersSpecialsFragment;
import app.privacy.StoresListFragment;
import app.map.StoresMapFragment;
import app.rating.WebFragment;
import app.core.contracts.CallbackRegistrar;
import app.core.net.TaggedServiceHolder;
import app.core.contracts.CallbackUnregistrar;

public final class FragmentInjectorSwitch implements CallbackRegistrar {
    /**
     * Final, so one FragmentInjectorSwitch only ever serves one screen type; for example, 4 always
     * yields a TabInjector for a SpecialsFragment.
     */
    public final int caseIndex;
    public final AppComponent singletonComponent;
    /**
     * Handed unchanged, together with singletonComponent, to whichever injector register creates.
     */
    public final SwitchProviderFactory fragmentComponent;

    public FragmentInjectorSwitch(AppComponent singletonComponent, SwitchProviderFactory fragmentComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.singletonComponent = singletonComponent;
        this.fragmentComponent = fragmentComponent;
    }

    // Returns the members injector for the screen selected by caseIndex.
    @Override
    public final CallbackUnregistrar register(ComponentCallbacks callbacks) {
        // The cast in each branch throws ClassCastException when callbacks does not match the
        // screen for caseIndex, so the caller must pair the index with the right object. A new
        // injector is built on every call rather than reused.
        switch (caseIndex) {
            case 0: {
                ScanFragment fragment = (ScanFragment) callbacks;
                AppComponent component = singletonComponent;
                SwitchProviderFactory self = fragmentComponent;
                return new CardViewModelInjector(component, self);
            }
            case 1: {
                ScheduleReminderFragment fragment = (ScheduleReminderFragment) callbacks;
                AppComponent component = singletonComponent;
                SwitchProviderFactory self = fragmentComponent;
                return new TabViewModelInjector(component, self);
            }
            case 2: {
                SeasonalFragment fragment = (SeasonalFragment) callbacks;
                AppComponent component = singletonComponent;
                SwitchProviderFactory self = fragmentComponent;
                return new StatusViewModelInjector(component, self);
            }
            case 3: {
                ShareFragment fragment = (ShareFragment) callbacks;
                SwitchProviderFactory self = fragmentComponent;
                AppComponent component = singletonComponent;
                return new ReceiverInjector(component, self);
            }
            case 4: {
                SpecialsFragment fragment = (SpecialsFragment) callbacks;
                AppComponent component = singletonComponent;
                SwitchProviderFactory self = fragmentComponent;
                return new TabInjector(component, self);
            }
            case 5: {
                StoresFragment fragment = (StoresFragment) callbacks;
                SwitchProviderFactory self = fragmentComponent;
                AppComponent component = singletonComponent;
                // Unlike most branches, the two components here follow a leading int argument, 2,
                // in the constructor call.
                return new TaggedServiceHolder(2, component, self);
            }
            case 6: {
                StoryFragment fragment = (StoryFragment) callbacks;
                AppComponent component = singletonComponent;
                SwitchProviderFactory self = fragmentComponent;
                return new StoryFragmentInjector2(component, self);
            }
            case 7: {
                OffersSpecialsFragment fragment = (OffersSpecialsFragment) callbacks;
                AppComponent component = singletonComponent;
                SwitchProviderFactory self = fragmentComponent;
                return new OffersSpecialsFragmentInjector(component, self);
            }
            case 8: {
                StoresListFragment fragment = (StoresListFragment) callbacks;
                SwitchProviderFactory self = fragmentComponent;
                AppComponent component = singletonComponent;
                // Cases 8 and 9 also pass an int, 1, after the components, to ModuleInjectorSwitch
                // and SwitchInjector respectively.
                return new ModuleInjectorSwitch(component, self, 1);
            }
            case 9: {
                StoresMapFragment fragment = (StoresMapFragment) callbacks;
                SwitchProviderFactory self = fragmentComponent;
                AppComponent component = singletonComponent;
                return new SwitchInjector(component, self, 1);
            }
            // Reached for 10 and for any index outside 0 to 9. For example, caseIndex 42 or -1
            // both cast callbacks to WebFragment and return a WebFragmentSecondaryInjector.
            default: {
                WebFragment fragment = (WebFragment) callbacks;
                AppComponent component = singletonComponent;
                SwitchProviderFactory self = fragmentComponent;
                return new WebFragmentSecondaryInjector(component, self);
            }
        }
    }
}
