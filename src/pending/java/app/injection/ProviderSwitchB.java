package app.injection;

import app.di.Provider2;

/**
 * Maps kind to an ActivityInjectorFactory selector. Across the sixteen branches, selectors 0–15
 * each appear exactly once, so each selector has one kind.
 */
public final class ProviderSwitchB implements Provider2 {
  public final int kind;

  public final AppComponent component;

  public ProviderSwitchB(AppComponent component, int kind) {
    this.kind = kind;
    this.component = component;
  }

  // Creates the activity injector factory selected by the configured kind.
  @Override
  public final Object get() {
    // Each call reads component.component afresh and builds a new factory. Nothing is cached.
    switch (kind) {
      // Kind and selector differ: kind 0 gives selector 12, and kind 14 gives selector 1.
      case 0: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 12);
      }
      case 1: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 9);
      }
      case 2: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 0);
      }
      case 3: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 13);
      }
      case 4: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 14);
      }
      case 5: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 8);
      }
      case 6: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 5);
      }
      case 7: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 3);
      }
      case 8: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 4);
      }
      case 9: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 10);
      }
      case 10: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 15);
      }
      case 11: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 6);
      }
      case 12: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 2);
      }
      case 13: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 7);
      }
      case 14: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 1);
      }
      // Covers kind 15 and any value outside 0–14, negatives included. All of them give selector
      // 11.
      default: {
        ApplicationComponent root = component.component;
        return (Object) new ActivityInjectorFactory(root, 11);
      }
    }
  }
}
