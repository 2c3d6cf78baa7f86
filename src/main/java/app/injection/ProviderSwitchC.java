/*
 * Second lookup table with the shape of ProviderSwitchA: a kind fixed at construction chooses
 * which injector factory get() creates. Each factory is new on every call and is built from the
 * module's component plus its self field cast to SwitchProviderFactory. Across this class and
 * ProviderSwitchA, no pair of type and index is built twice.
 */
package app.injection;

import app.di.Provider2;

/**
 * Like ProviderSwitchA, it holds no cache: the same kind yields a separate object, built from the
 * same arguments, on each get().
 */
public final class ProviderSwitchC implements Provider2 {
  /**
   * Kinds 0 to 28 have explicit cases; every other value, negatives included, takes the default
   * branch.
   */
  public final int kind;

  /**
   * Read afresh on every get(), so component and self are taken as they stand when the factory is
   * requested.
   */
  public final SwitchProviderFactory module;

  public ProviderSwitchC(SwitchProviderFactory module, int kind) {
    this.kind = kind;
    this.module = module;
  }

  // Creates the injector factory selected by the configured kind.
  @Override
  public final Object get() {
    // A self field that is not a SwitchProviderFactory makes any case throw ClassCastException,
    // since every branch performs that cast.
    switch (kind) {
      case 0: {
        SwitchProviderFactory current = module;
        // Index 29 is the highest index built by either table, and ComponentInjectorFactory2 also
        // receives it, at kind 2.
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 29);
      }
      case 1: {
        SwitchProviderFactory current = module;
        // Kinds 1 through 21 all produce ComponentInjectorFactory2, but the indexes run 0, 29, 4,
        // 7, 8 and onward out of step with the labels. They skip 1, 2, 6, 9, 19 and 28, which
        // ProviderSwitchA builds.
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 0);
      }
      case 2: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 29);
      }
      case 3: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 4);
      }
      case 4: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 7);
      }
      case 5: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 8);
      }
      case 6: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 10);
      }
      case 7: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 11);
      }
      case 8: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 12);
      }
      case 9: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 13);
      }
      case 10: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 14);
      }
      case 11: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 15);
      }
      case 12: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 17);
      }
      case 13: {
        SwitchProviderFactory current = module;
        // Example: kind 13 yields ComponentInjectorFactory2 index 3, whereas kind 3 yields index
        // 4, so labels and indexes cannot be shifted together.
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 3);
      }
      case 14: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 18);
      }
      case 15: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 16);
      }
      case 16: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 20);
      }
      case 17: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 22);
      }
      case 18: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 23);
      }
      case 19: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 24);
      }
      case 20: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 25);
      }
      case 21: {
        SwitchProviderFactory current = module;
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 26);
      }
      case 22: {
        SwitchProviderFactory current = module;
        // Kinds 22, 23, 26, 27, 28 and the default build FragmentInjectorSwitch with indexes 1, 2,
        // 3, 4, 5 and 8, while ProviderSwitchA builds indexes 9 and 7.
        return (Object) new FragmentInjectorSwitch(current.component, (SwitchProviderFactory) current.self, 1);
      }
      case 23: {
        SwitchProviderFactory current = module;
        return (Object) new FragmentInjectorSwitch(current.component, (SwitchProviderFactory) current.self, 2);
      }
      case 24: {
        SwitchProviderFactory current = module;
        // An InjectorDispatcher with index 2 breaks the FragmentInjectorSwitch run between kinds
        // 23 and 26.
        return (Object) new InjectorDispatcher(current.component, (SwitchProviderFactory) current.self, 2);
      }
      case 25: {
        SwitchProviderFactory current = module;
        // Kind 25 returns to ComponentInjectorFactory2, with index 27, outside the 1 to 21 block.
        return (Object) new ComponentInjectorFactory2(current.component, (SwitchProviderFactory) current.self, 27);
      }
      case 26: {
        SwitchProviderFactory current = module;
        return (Object) new FragmentInjectorSwitch(current.component, (SwitchProviderFactory) current.self, 3);
      }
      case 27: {
        SwitchProviderFactory current = module;
        return (Object) new FragmentInjectorSwitch(current.component, (SwitchProviderFactory) current.self, 4);
      }
      case 28: {
        SwitchProviderFactory current = module;
        return (Object) new FragmentInjectorSwitch(current.component, (SwitchProviderFactory) current.self, 5);
      }
      default: {
        SwitchProviderFactory current = module;
        // Out-of-range kinds, such as 29 or -1, get FragmentInjectorSwitch index 8 here rather
        // than an error.
        return (Object) new FragmentInjectorSwitch(current.component, (SwitchProviderFactory) current.self, 8);
      }
    }
  }
}
