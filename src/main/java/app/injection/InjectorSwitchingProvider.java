/*
 * Turns a fixed kind into a new ActivityInjectorFactory built over the root component held by the
 * given AppComponent. Kinds 0 to 14 each map to their own factory number, and any other kind falls
 * to the default number.
 */
package app.injection;

import app.di.Provider2;

public final class InjectorSwitchingProvider implements Provider2 {
  /**
   * Set once at construction; it decides the factory number that every get() passes.
   */
  public final int kind;

  /**
   * Only its appComponent field is read, and only inside get(), so a root assigned after
   * construction is still picked up.
   */
  public final AppComponent component;

  public InjectorSwitchingProvider(AppComponent component, int kind) {
    this.kind = kind;
    this.component = component;
  }

  // Creates the activity injector factory selected by the configured kind.
  @Override
  public final Object get() {
    // Each call reads component.appComponent afresh and builds a new factory. Nothing is cached.
    switch (kind) {
      // The kind and the factory number differ: kind 0 passes 12, kind 2 passes 0; across kinds 0
      // to 14 and the default, each number from 0 to 15 appears exactly once.
      case 0: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 12);
      }
      case 1: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 9);
      }
      case 2: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 0);
      }
      case 3: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 13);
      }
      case 4: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 14);
      }
      case 5: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 8);
      }
      case 6: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 5);
      }
      case 7: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 3);
      }
      case 8: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 4);
      }
      case 9: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 10);
      }
      case 10: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 15);
      }
      case 11: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 6);
      }
      case 12: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 2);
      }
      case 13: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 7);
      }
      case 14: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 1);
      }
      // Kind 15 and any kind outside 0 to 14, negatives included, land here and pass 11, the one
      // number no case above uses.
      default: {
        AppComponent root = component.appComponent;
        return (Object) new ActivityInjectorFactory(root, 11);
      }
    }
  }
}
