/*
 * Fills an ArticlesFragment's injector from ActivityComponent.createInjectorMap and its
 * viewModelFactory from AppComponent.mapInjectorMap, both in one unregister call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.search2.ArticlesFragment;

public final class FactoryCallbackInjector implements CallbackUnregistrar {
  public final ActivityComponent valueProvider;

  public final AppComponent appComponent;

  public FactoryCallbackInjector(AppComponent appComponent, ActivityComponent valueProvider) {
    this.appComponent = appComponent;
    this.valueProvider = valueProvider;
  }

  @Override
  public void unregister(ComponentCallbacks target) {
    ArticlesFragment targetEntity = (ArticlesFragment) target;
    targetEntity.injector = valueProvider.createInjectorMap();
    // mapInjectorMap.get() is read on every call and cast to ViewModelProvider.Factory, so the
    // fragment gets whatever that provider returns at injection time.
    targetEntity.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
