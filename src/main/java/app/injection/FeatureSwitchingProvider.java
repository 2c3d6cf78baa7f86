/*
 * Creates an injector factory chosen by the integer id fixed at construction, each one built from
 * the ActivityComponent's appComponent and self plus a per-case integer. Ids 0, 1 and 9 give
 * InjectorSwitchA; 2 and 4 through 8 give MembersInjectorFactory; 3 gives SwitchInjectorFactory2.
 * Any other id, negatives included, falls to SwitchInjectorFactory2 with 5.
 */
package app.injection;

import app.di.Provider2;

public final class FeatureSwitchingProvider implements Provider2 {
  public final ActivityComponent component;

  public final int id;

  public FeatureSwitchingProvider(ActivityComponent component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public final Object get() {
    // The id never changes, so repeated calls construct the same kind of factory, a new instance
    // each time.
    switch(id) {
      case 0:
        return new InjectorSwitchA(component.appComponent, component.self, 6);

      case 1:
        return new InjectorSwitchA(component.appComponent, component.self, 10);

      case 2:
        return new MembersInjectorFactory(component.appComponent, component.self, 10);

      case 3:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 21);

      case 4:
        return new MembersInjectorFactory(component.appComponent, component.self, 7);

      case 5:
        return new MembersInjectorFactory(component.appComponent, component.self, 25);

      case 6:
        return new MembersInjectorFactory(component.appComponent, component.self, 19);

      case 7:
        return new MembersInjectorFactory(component.appComponent, component.self, 6);

      case 8:
        return new MembersInjectorFactory(component.appComponent, component.self, 12);

      case 9:
        return new InjectorSwitchA(component.appComponent, component.self, 0);

      // No case throws: an out-of-range id such as 10 or -1 still returns an object here.
      default: 
        return new SwitchInjectorFactory2(component.appComponent, component.self, 5);

    }
  }
}
