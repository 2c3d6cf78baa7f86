/*
 * Picks a members injector for one fragment type, chosen by the kind fixed at construction.
 * register casts the incoming callbacks to that kind's fragment type, which throws
 * ClassCastException on a mismatch, and then returns a new injector built from the same
 * AppComponent and ActivityComponent. The fragment itself is not passed along: the returned
 * CallbackUnregistrar receives it later through its own unregister, as FactoryInjectorM and
 * InjectorSwitchB show.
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
import app.stories.StoryFragment;
import app.store.choose.StoresFragment;

public final class InjectorSwitchA implements CallbackRegistrar {
  /**
   * Selects the branch in register: 0 through 9 each name a specific fragment, and every other
   * value, including negatives, falls to the WebFragment branch.
   */
  public final int kind;

  public final AppComponent component;

  public final ActivityComponent provider;

  public InjectorSwitchA(AppComponent component, ActivityComponent provider, int kind) {
    this.kind = kind;
    this.component = component;
    this.provider = provider;
  }

  // Checks the fragment type for the configured kind and returns its members injector.
  @Override
  public final CallbackUnregistrar register(final ComponentCallbacks callbacks) {
    // Each call builds a new injector, so repeated calls to register return distinct objects.
    switch (kind) {
      case 0: {
        // The cast serves as a type check: a callbacks object of another type fails here before
        // any injector is built.
        ScanFragment fragment = (ScanFragment) callbacks;
        AppComponent appComponent = component;
        ActivityComponent activityComponent = provider;
        // FactoryInjectorM later casts to ScanFragment again, so the check here matches the type
        // it will fill.
        return (CallbackUnregistrar) new FactoryInjectorM(appComponent, activityComponent);
      }
      case 1: {
        ScheduleReminderFragment fragment = (ScheduleReminderFragment) callbacks;
        AppComponent appComponent = component;
        ActivityComponent activityComponent = provider;
        return (CallbackUnregistrar) new ViewerMembersInjector(appComponent, activityComponent);
      }
      case 2: {
        SeasonalFragment fragment = (SeasonalFragment) callbacks;
        AppComponent appComponent = component;
        ActivityComponent activityComponent = provider;
        return (CallbackUnregistrar) new ListenerMembersInjector(appComponent, activityComponent);
      }
      case 3: {
        ShareFragment fragment = (ShareFragment) callbacks;
        AppComponent appComponent = component;
        ActivityComponent activityComponent = provider;
        return (CallbackUnregistrar) new ReaderMembersInjector(appComponent, activityComponent);
      }
      case 4: {
        SpecialsFragment fragment = (SpecialsFragment) callbacks;
        AppComponent appComponent = component;
        ActivityComponent activityComponent = provider;
        return (CallbackUnregistrar) new ProviderMembersInjector3(appComponent, activityComponent);
      }
      case 5: {
        StoresFragment fragment = (StoresFragment) callbacks;
        ActivityComponent activityComponent = provider;
        AppComponent appComponent = component;
        return (CallbackUnregistrar) new StoresFragmentInjector(appComponent, activityComponent);
      }
      case 6: {
        StoryFragment fragment = (StoryFragment) callbacks;
        AppComponent appComponent = component;
        ActivityComponent activityComponent = provider;
        return (CallbackUnregistrar) new CallbackInjector(appComponent, activityComponent);
      }
      case 7: {
        OffersSpecialsFragment fragment = (OffersSpecialsFragment) callbacks;
        AppComponent appComponent = component;
        ActivityComponent activityComponent = provider;
        return (CallbackUnregistrar) new OffersSpecialsFragmentActivityInjector(appComponent, activityComponent);
      }
      case 8: {
        StoresListFragment fragment = (StoresListFragment) callbacks;
        ActivityComponent activityComponent = provider;
        AppComponent appComponent = component;
        // QueryResultInjector takes its own kind argument, fixed at 1 for this branch.
        return (CallbackUnregistrar) new QueryResultInjector(appComponent, activityComponent, 1);
      }
      case 9: {
        StoresMapFragment fragment = (StoresMapFragment) callbacks;
        ActivityComponent activityComponent = provider;
        AppComponent appComponent = component;
        // Example: kind 9 with a StoresMapFragment passes this cast and returns InjectorSwitchB
        // with kind 1. That object's unregister then takes its default branch, casting to
        // StoresMapFragment and setting injector and viewModelFactory.
        return (CallbackUnregistrar) new InjectorSwitchB(appComponent, activityComponent, 1);
      }
      // Kind 10, 11 or -1 all land here, so any unexpected kind requires a WebFragment rather than
      // failing on the kind itself.
      default: {
        WebFragment fragment = (WebFragment) callbacks;
        AppComponent appComponent = component;
        ActivityComponent activityComponent = provider;
        return (CallbackUnregistrar) new ItemViewModelInjector(appComponent, activityComponent);
      }
    }
  }
}
