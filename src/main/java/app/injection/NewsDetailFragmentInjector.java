/*
 * Injects a NewsDetailFragment using the MainComponentInjector passed in: unregister assigns the
 * dispatcher from buildInjector() and the AppComponent's view-model factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.newsdetail.NewsDetailFragment;

public final class NewsDetailFragmentInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector dependencies;

  public NewsDetailFragmentInjector(AppComponent component, MainComponentInjector dependencies) {
    this.component = component;
    this.dependencies = dependencies;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    NewsDetailFragment typedTarget = (NewsDetailFragment) fragment;
    // buildInjector() assembles a new 87-entry map and TaggedDispatcher on every call, so each
    // injected fragment gets its own dispatcher.
    typedTarget.injector = dependencies.buildInjector();
    typedTarget.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
