package app.injection;

import app.web.WebActivityInjector;
import app.di.Provider2;
import app.payment.DependencyGraph;
import app.payment.PaymentMethodModel;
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
    // WebActivityInjector, 2 a javax.inject.Provider and any other id a DependencyGraph. A mismatch throws
    // ClassCastException.
    switch(id) {
      case 0:
        return new DelegatingInjectorFactory(((AppViewModelFactoryProvider) delegate).component, ((AppViewModelFactoryProvider) delegate).self, 0);

      case 1:
        return new DelegatingInjectorFactory((AppComponent) ((WebActivityInjector) delegate).component, (WebActivityInjector) ((WebActivityInjector) delegate).instance, 1);

      case 2:
        return ((Provider) delegate).get();

      default: 
        PaymentMethodModel ret = (PaymentMethodModel) ((DependencyGraph) delegate).cardProvider.get();
        // A null card is refused here rather than passed on to callers.
        if (ret == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return ret;
    }
  }
}
