package app.injection;

import app.web.WebActivityInjector;
import app.di.Provider2;
import javax.inject.Provider;

/**
 * Builds the value chosen by id from a delegate of varying type.
 */
public final class ComponentSwitchingProvider implements Provider2 {
  public final Object delegate;

  public final int id;

  public ComponentSwitchingProvider(Object delegate, int id) {
    this.delegate = delegate;
    this.id = id;
  }

  @Override
  public final Object get() {
    // The delegate's type depends on id. Id 0 needs an AppViewModelFactoryProvider, 1 a
    // WebActivityInjector, 2 a javax.inject.Provider. A mismatch throws ClassCastException.
    switch(id) {
      case 0:
        return new DelegatingInjectorFactory(((AppViewModelFactoryProvider) delegate).component, ((AppViewModelFactoryProvider) delegate).self, 0);

      case 1:
        return new DelegatingInjectorFactory((AppComponent) ((WebActivityInjector) delegate).component, (WebActivityInjector) ((WebActivityInjector) delegate).instance, 1);

      case 2:
        return ((Provider) delegate).get();

      default:
        // The SPay SDK graph's card provider (R8 merged it in here) is left out: no caller builds
        // another id. See the README.
        throw new AssertionError(id);
    }
  }
}
