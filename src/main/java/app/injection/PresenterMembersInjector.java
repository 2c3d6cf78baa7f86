/*
 * Injects a ReminderEditFragment given to unregister, taking injector from
 * ActivityComponent.createInjectorMap and viewModelFactory from AppComponent; any other argument
 * type throws ClassCastException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.reminder.ReminderEditFragment;

public final class PresenterMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public PresenterMembersInjector(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    ReminderEditFragment reminderEditFragment = (ReminderEditFragment) callbacks;
    injectMembers(reminderEditFragment);
  }

  private void injectMembers(ReminderEditFragment reminderEditFragment) {
    // Each call builds a new 87-entry dispatcher, in which ReminderEditFragment itself resolves to
    // keyedFactory18.
    reminderEditFragment.injector = activityComponent.createInjectorMap();
    // Written after injector, so a failed cast leaves injector set.
    reminderEditFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
