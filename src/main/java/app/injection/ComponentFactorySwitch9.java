/*
 * Maps an integer key, fixed at construction, to a members injector for one of eleven fragment
 * types. Every injector is built from the same AppComponent and MainComponentInjector. register
 * casts the given callbacks to the fragment type for that key and returns a fresh injector. The
 * fragment itself is never handed to the injector, so the cast serves only as a type check. Keys 0
 * to 9 each select a fragment, and every other key falls through to the WebFragment case.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.bookmarks.ScheduleReminderFragment;
import app.cart.actions.ScanFragment;
import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;
import app.items.OffersSpecialsFragment;
import app.legal.SeasonalFragment;
import app.map.StoresMapFragment;
import app.privacy.StoresListFragment;
import app.rating.WebFragment;
import app.share.ShareFragment;
import app.specials.SpecialsFragment;
import app.store.choose.StoresFragment;
import app.stories.StoryFragment;

/**
 * Creates the member injector for the fragment selected by the switch key.
 */
public final class ComponentFactorySwitch9 implements CallbackRegistrar {
    /**
     * Switch key read by register; final, so one instance always yields the same injector class.
     */
    public final int AppComponent2;
    public final AppComponent builderModule;
    /**
     * Passed, together with builderModule, to every injector this class creates.
     */
    public final MainComponentInjector context;

    public ComponentFactorySwitch9(AppComponent appComponent, MainComponentInjector applicationComponent, int i) {
        this.AppComponent2 = i;
        this.builderModule = appComponent;
        this.context = applicationComponent;
    }

    @Override
    public final CallbackUnregistrar register(ComponentCallbacks context) {
        // Example: key 5 casts to StoresFragment and returns a new StoresFragmentInjector. A key
        // of 11 or -1 reaches default and expects a WebFragment.
        switch (this.AppComponent2) {
            case 0:
                // A callbacks object of the wrong type fails here with ClassCastException before
                // any injector is built.
                ScanFragment fragment1 = (ScanFragment) context;
                return new ViewModelFieldInjector19(this.builderModule, this.context);
            case 1:
                ScheduleReminderFragment fragment2 = (ScheduleReminderFragment) context;
                return new ViewModelFieldInjector29(this.builderModule, this.context);
            case 2:
                SeasonalFragment fragment3 = (SeasonalFragment) context;
                return new FragmentMembersInjector9(this.builderModule, this.context);
            case 3:
                ShareFragment fragment4 = (ShareFragment) context;
                return new ActivityMembersInjector10(this.builderModule, this.context);
            case 4:
                SpecialsFragment fragment5 = (SpecialsFragment) context;
                return new ListMembersInjector(this.builderModule, this.context);
            case 5:
                StoresFragment fragment6 = (StoresFragment) context;
                return new StoresFragmentInjector(this.builderModule, this.context);
            case 6:
                StoryFragment fragment7 = (StoryFragment) context;
                return new StoryFragmentInjector(this.builderModule, this.context);
            case 7:
                OffersSpecialsFragment fragment8 = (OffersSpecialsFragment) context;
                return new OffersSpecialsFragmentMainInjector(this.builderModule, this.context);
            case 8:
                StoresListFragment fragment9 = (StoresListFragment) context;
                // Cases 8 and 9 pass an extra argument of 1 to their injector constructors; no
                // other case does.
                return new ChoiceViewModelInjector(this.builderModule, this.context, 1);
            case 9:
                StoresMapFragment fragment10 = (StoresMapFragment) context;
                return new SwitchMembersInjector(this.builderModule, this.context, 1);
            default:
                WebFragment fragment11 = (WebFragment) context;
                return new PagerViewModelInjector(this.builderModule, this.context);
        }
    }
}
