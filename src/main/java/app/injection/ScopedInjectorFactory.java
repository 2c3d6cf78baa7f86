/*
 * Chooses and builds a per-fragment injector from a fixed index. Every register call ignores its
 * argument and constructs a new object, always passing the same two collaborators held since
 * construction, the AppComponent and the SwitchProviderFactory. Indices 0 to 28 have their own
 * case; every other value falls to the default.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;
import app.inject.provider.GfPolynomial;
import app.searchinjector.SearchFragmentInjector;

public final class ScopedInjectorFactory implements CallbackRegistrar {
  /**
   * Handed unchanged to every injector built below, so all injectors from one factory share this
   * same object.
   */
  public final SwitchProviderFactory dependencies;

  public final AppComponent component;

  /**
   * Fixed at construction; only 0 to 28 reach a dedicated case.
   */
  public final int index;

  public ScopedInjectorFactory(AppComponent component, SwitchProviderFactory dependencies,
      int index) {
    this.index = index;
    this.component = component;
    this.dependencies = dependencies;
  }

  // Index selects the fragment whose injector is created.
  @Override
  public CallbackUnregistrar register(ComponentCallbacks callbackReceiver) {
    // A fresh injector is built per call, so repeated register calls never return the same
    // instance.
    switch (index) {
      case 0: return new FactoryInjectorH(component, dependencies);
      case 1: return new ViewModelFieldInjector24(component, dependencies);
      case 2: return new ProviderMembersInjector(component, dependencies);
      case 3: return new ItemsFragmentInjector(component, dependencies);
      case 4: return new SheetViewModelInjector(component, dependencies);
      case 5: return new DrawerInjector(component, dependencies);
      case 6: return new HomeMembersInjector(component, dependencies);
      case 7: return new ViewMembersInjector3(component, dependencies);
      case 8: return new SearchFragmentInjector(component, dependencies);
      case 9: return new FragmentMembersInjector5(component, dependencies);
      case 10: return new MenuFragmentInjector(component, dependencies);
      case 11: return new AddCardInjector(component, dependencies);
      case 12: return new PickerViewModelInjector(component, dependencies);
      case 13: return new FactoryInjectorB(component, dependencies);
      case 14: return new FactoryInjectorJ(component, dependencies);
      case 15: return new ViewModelFieldInjector16(component, dependencies);
      case 16: return new ScreenMembersInjector(component, dependencies);
      // Case 17 returns GfPolynomial from app.inject.provider; the switch only requires it to be a
      // CallbackUnregistrar accepting the same two arguments.
      case 17: return new GfPolynomial(component, dependencies);
      case 18: return new OrderSuccessFragmentInjector(component, dependencies);
      case 19: return new PanelViewModelInjector(component, dependencies);
      case 20: return new ListenerInjector(component, dependencies);
      case 21: return new TabsMembersInjector(component, dependencies);
      case 22: return new PreferenceMembersInjector(component, dependencies);
      case 23: return new FragmentMembersInjector7(component, dependencies);
      case 24: return new ReminderFragmentInjector(component, dependencies);
      case 25: return new ItemsReminderFragmentInjector(component, dependencies);
      case 26: return new LoaderViewModelInjector(component, dependencies);
      case 27: return new FactoryInjectorD(component, dependencies);
      case 28: return new ViewMembersInjector2(component, dependencies);
      // Example: index 29 or -1 lands here and builds ObserverMembersInjector with the same
      // component and dependencies.
      default: return new ObserverMembersInjector(component, dependencies);
    }
  }
}
