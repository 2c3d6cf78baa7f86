/*
 * Hands out injector factories keyed by a kind fixed at construction. get() switches on that kind
 * and, on every call, constructs a new FragmentInjectorSwitch, ComponentInjectorFactory2 or
 * InjectorDispatcher from the module's component and its self reference. The index passed to the
 * new object rarely equals the case label, so the switch acts as a lookup table from this
 * provider's kind to a target type and index. ProviderSwitchC is a second table of the same shape.
 */
package app.injection;

import app.di.Provider2;

/**
 * Implements Provider2, so callers obtain a factory only through get(); nothing is cached between
 * calls.
 */
public final class ProviderSwitchA implements Provider2 {
  /**
   * Case label used by get(): values 0 through 28 each have a case, and anything else, including
   * 29 and negatives, takes the default.
   */
  public final int kind;

  /**
   * Read at each get() rather than at construction, so its component and self fields are taken as
   * they stand at call time.
   */
  public final SwitchProviderFactory module;

  public ProviderSwitchA(SwitchProviderFactory module, int kind) {
    this.kind = kind;
    this.module = module;
  }

  // Creates the injector factory selected by the configured kind.
  @Override
  public final Object get() {
    // Every case copies module, casts its self field to SwitchProviderFactory, which throws
    // ClassCastException if self holds another type, and pairs the result with module.component.
    switch (kind) {
      case 0: {
        SwitchProviderFactory current = module;
        // Example: kind 0 yields a FragmentInjectorSwitch with index 9, while kind 9 yields an
        // InjectorDispatcher with index 1.
        return (Object) new FragmentInjectorSwitch(current.component, (SwitchProviderFactory) current.self, 9);
      }
      case 1: {
        SwitchProviderFactory current = module;
        // Kinds 1, 2, 3, 4, 6 and 10 produce ComponentInjectorFactory2 objects with indexes 1, 9,
        // 28, 19, 6 and 2. None of these indexes reappears in ProviderSwitchC's
        // ComponentInjectorFactory2 cases.
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 1);
      }
      case 2: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 9);
      }
      case 3: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 28);
      }
      case 4: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 19);
      }
      case 5: {
        SwitchProviderFactory current = module;
        return (Object) new FragmentInjectorSwitch(current.component, (SwitchProviderFactory) current.self, 7);
      }
      case 6: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 6);
      }
      case 7: {
        SwitchProviderFactory current = module;
        // From kind 7 onward, every case except 10 builds an InjectorDispatcher. None of those
        // indexes repeats, and ProviderSwitchC's two InjectorDispatcher indexes, 29 and 2, are
        // absent here.
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 0);
      }
      case 8: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 3);
      }
      case 9: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 1);
      }
      case 10: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 2);
      }
      case 11: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 4);
      }
      case 12: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 5);
      }
      case 13: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 14);
      }
      case 14: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 8);
      }
      case 15: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 15);
      }
      case 16: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 16);
      }
      case 17: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 17);
      }
      case 18: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 18);
      }
      case 19: {
        SwitchProviderFactory current = module;
        // Kind 19 maps to index 13 while kind 13 maps to index 14, so changing one entry means
        // reading the table case by case rather than assuming an offset.
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 13);
      }
      case 20: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 9);
      }
      case 21: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 27);
      }
      case 22: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 11);
      }
      case 23: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 20);
      }
      case 24: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 21);
      }
      case 25: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 24);
      }
      case 26: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 22);
      }
      case 27: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 23);
      }
      case 28: {
        SwitchProviderFactory current = module;
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 26);
      }
      default: {
        SwitchProviderFactory current = module;
        // The default also catches out-of-range kinds, returning InjectorDispatcher index 28
        // instead of throwing.
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 28);
      }
    }
  }
}
