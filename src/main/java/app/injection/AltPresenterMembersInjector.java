/*
 * Injects a ReminderEditFragment passed to unregister, taking injector from
 * MainComponentInjector.buildInjector and viewModelFactory from AppComponent's mapInjectorMap; the
 * cast rejects other types with ClassCastException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.reminder.ReminderEditFragment;

public final class AltPresenterMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final MainComponentInjector mainComponentInjector;

  public AltPresenterMembersInjector(
      AppComponent appComponent, MainComponentInjector mainComponentInjector) {
    this.appComponent = appComponent;
    this.mainComponentInjector = mainComponentInjector;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    ReminderEditFragment reminderEditFragment = (ReminderEditFragment) callbacks;
    injectMembers(reminderEditFragment);
  }

  private void injectMembers(ReminderEditFragment reminderEditFragment) {
    // Assigned before viewModelFactory, so a failing cast on the next line leaves the fragment
    // with only this field set.
    reminderEditFragment.injector = mainComponentInjector.buildInjector();
    reminderEditFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
