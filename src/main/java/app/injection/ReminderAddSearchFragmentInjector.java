/*
 * Injects a ReminderAddSearchFragment from the MainComponentInjector it was built with: unregister
 * sets the dispatcher returned by buildInjector() and the AppComponent's view-model factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.about.ReminderAddSearchFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ReminderAddSearchFragmentInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector dependencies;

  public ReminderAddSearchFragmentInjector(AppComponent component, MainComponentInjector dependencies) {
    this.component = component;
    this.dependencies = dependencies;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    ReminderAddSearchFragment typedTarget = (ReminderAddSearchFragment) fragment;
    // Each call yields a new TaggedDispatcher, though its map values are the same provider objects
    // held by that MainComponentInjector.
    typedTarget.injector = dependencies.buildInjector();
    typedTarget.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
