/*
 * Implements CallbackRegistrar by using the id fixed at construction to choose which fragment type
 * to accept and which injector to return. register casts its argument to the type for that id, so
 * a mismatched instance throws ClassCastException before any injector is created; the cast result
 * is otherwise unused. Each returned injector is new and receives the same AppComponent and
 * SwitchProviderFactory this factory holds. Ids 8 and 9 also pass the constant 1, and id 5 passes
 * 2 as the first argument of MultiCallbackHolder.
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
import app.tasks.MultiCallbackHolder;

public final class SwitchInjectorFactory implements CallbackRegistrar {
  public final AppComponent appComponent;

  public final SwitchProviderFactory moduleComponent;

  /**
   * Ids 0 to 9 select their own case; any other value, including a negative one, falls to default
   * and expects a WebFragment.
   */
  public final int id;

  public SwitchInjectorFactory(
      AppComponent appComponent,
      SwitchProviderFactory moduleComponent,
      int id) {
    this.id = id;
    this.appComponent = appComponent;
    this.moduleComponent = moduleComponent;
  }

  // The id selects which fragment type this factory serves; the cast checks the instance.
  @Override
  public CallbackUnregistrar register(ComponentCallbacks callbacks) {
    // For example, id 9 casts to StoresMapFragment and returns a SwitchInjector built with the
    // constant 1, while id 42 reaches default and needs a WebFragment.
    switch(id) {
      case 0: {
        ScanFragment scanFragment = (ScanFragment) callbacks;
        // The returned SplashMembersInjector does the field assignment in its own unregister; this
        // case only checks the type.
        return new SplashMembersInjector(appComponent, moduleComponent);
      }
      case 1: {
        ScheduleReminderFragment scheduleReminderFragment =
            (ScheduleReminderFragment) callbacks;
        return new ScheduleReminderFragmentInjector(appComponent, moduleComponent);
      }
      case 2: {
        SeasonalFragment seasonalFragment = (SeasonalFragment) callbacks;
        return new SeasonalFragmentActivityInjector(appComponent, moduleComponent);
      }
      case 3: {
        ShareFragment shareFragment = (ShareFragment) callbacks;
        return new ShareFragmentInjector(appComponent, moduleComponent);
      }
      case 4: {
        SpecialsFragment specialsFragment = (SpecialsFragment) callbacks;
        return new SpecialsFragmentInjector(appComponent, moduleComponent);
      }
      case 5: {
        StoresFragment storesFragment = (StoresFragment) callbacks;
        // Unlike the other cases, this returns a MultiCallbackHolder, with 2 passed ahead of the
        // two components.
        return new MultiCallbackHolder(2, appComponent, moduleComponent);
      }
      case 6: {
        StoryFragment storyFragment = (StoryFragment) callbacks;
        return new StoryFragmentInjector2(appComponent, moduleComponent);
      }
      case 7: {
        OffersSpecialsFragment offersSpecialsFragment = (OffersSpecialsFragment) callbacks;
        return new OffersSpecialsFragmentDependencyInjector(appComponent, moduleComponent);
      }
      case 8: {
        StoresListFragment storesListFragment = (StoresListFragment) callbacks;
        // This case and case 9 pass an extra int, 1, after the two components.
        return new RetainedInjector(appComponent, moduleComponent, 1);
      }
      case 9: {
        StoresMapFragment storesMapFragment = (StoresMapFragment) callbacks;
        return new SwitchInjector(appComponent, moduleComponent, 1);
      }
      // Every id outside 0 to 9 lands here, so an unexpected id surfaces as a ClassCastException
      // unless the callbacks happen to be a WebFragment.
      default: {
        WebFragment webFragment = (WebFragment) callbacks;
        return new WebFragmentInjector(appComponent, moduleComponent);
      }
    }
  }
}
