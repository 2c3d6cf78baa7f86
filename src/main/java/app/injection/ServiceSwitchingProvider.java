/*
 * Maps an id fixed at construction to a new injector factory on each get() call, every case
 * passing the ActivityComponent's appComponent and self plus a per-case integer. Ids 0 and 24
 * yield MembersInjectorFactory. Ids 22, 23, 26, 27, 28 and the default yield InjectorSwitchA. Ids
 * 1 through 21 and 25 yield SwitchInjectorFactory2. The default branch catches every id outside 0
 * to 28, negatives included, so the switch itself raises no error for an unknown id and builds
 * InjectorSwitchA with 8 instead.
 */
package app.injection;

import app.di.Provider2;

public final class ServiceSwitchingProvider implements Provider2 {
  public final ActivityComponent component;

  public final int id;

  /**
   * Stores the component and id without checks, so a null component surfaces as
   * NullPointerException only when get() reads appComponent.
   */
  public ServiceSwitchingProvider(ActivityComponent component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public final Object get() {
    // The trailing integers do not follow id order: id 13 returns SwitchInjectorFactory2 with 3,
    // while id 26 returns InjectorSwitchA with 3. The same integer can also reach different
    // classes, as 29 does at id 0 and id 2. Change a case by reading its own line.
    switch(id) {
      case 0:
        return new MembersInjectorFactory(component.appComponent, component.self, 29);

      case 1:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 0);

      case 2:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 29);

      case 3:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 4);

      case 4:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 7);

      case 5:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 8);

      case 6:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 10);

      case 7:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 11);

      case 8:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 12);

      case 9:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 13);

      case 10:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 14);

      case 11:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 15);

      case 12:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 17);

      case 13:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 3);

      case 14:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 18);

      case 15:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 16);

      case 16:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 20);

      case 17:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 22);

      case 18:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 23);

      case 19:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 24);

      case 20:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 25);

      case 21:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 26);

      case 22:
        return new InjectorSwitchA(component.appComponent, component.self, 1);

      case 23:
        return new InjectorSwitchA(component.appComponent, component.self, 2);

      case 24:
        return new MembersInjectorFactory(component.appComponent, component.self, 2);

      case 25:
        return new SwitchInjectorFactory2(component.appComponent, component.self, 27);

      case 26:
        return new InjectorSwitchA(component.appComponent, component.self, 3);

      case 27:
        return new InjectorSwitchA(component.appComponent, component.self, 4);

      case 28:
        return new InjectorSwitchA(component.appComponent, component.self, 5);

      // Reached for any id above 28 or below 0, so a mistyped id still yields an object rather
      // than an error.
      default: 
        return new InjectorSwitchA(component.appComponent, component.self, 8);

    }
  }
}
