/*
 * Creates a new injector object on every get call, choosing its class and trailing integer by
 * index, and passes each one owner.component and owner.self.
 */
package app.injection;

import app.di.Provider2;

public final class SwitchingProviderFactory implements Provider2 {
   public final SwitchProviderFactory owner;
   public final int index;

   public SwitchingProviderFactory(SwitchProviderFactory owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   /**
    * Indices 0 to 9 each have a case. For example, index 2 gives an InjectorDispatcher with 10,
    * and index 1 gives a FragmentInjectorSwitch with 10.
    */
   @Override
   public final Object get() {
      Object var10000;
      switch (this.index) {
         case 0:
            // owner.self is cast back to SwitchProviderFactory; the cast throws ClassCastException
            // here if self holds another type.
            var10000 = new FragmentInjectorSwitch(this.owner.component, (SwitchProviderFactory) this.owner.self, 6);
            break;
         case 1:
            var10000 = new FragmentInjectorSwitch(this.owner.component, (SwitchProviderFactory) this.owner.self, 10);
            break;
         case 2:
            var10000 = new InjectorDispatcher(this.owner.component, (SwitchProviderFactory) this.owner.self, 10);
            break;
         case 3:
            var10000 = new ComponentInjectorFactory2(this.owner.component, (SwitchProviderFactory) this.owner.self, 21);
            break;
         case 4:
            var10000 = new InjectorDispatcher(this.owner.component, (SwitchProviderFactory) this.owner.self, 7);
            break;
         case 5:
            var10000 = new InjectorDispatcher(this.owner.component, (SwitchProviderFactory) this.owner.self, 25);
            break;
         case 6:
            var10000 = new InjectorDispatcher(this.owner.component, (SwitchProviderFactory) this.owner.self, 19);
            break;
         case 7:
            var10000 = new InjectorDispatcher(this.owner.component, (SwitchProviderFactory) this.owner.self, 6);
            break;
         case 8:
            var10000 = new InjectorDispatcher(this.owner.component, (SwitchProviderFactory) this.owner.self, 12);
            break;
         case 9:
            var10000 = new FragmentInjectorSwitch(this.owner.component, (SwitchProviderFactory) this.owner.self, 0);
            break;
         // Reached by index 10 and by every other value without a case, including negative ones.
         default:
            var10000 = new ComponentInjectorFactory2(this.owner.component, (SwitchProviderFactory) this.owner.self, 5);
      }

      return var10000;
   }
}
