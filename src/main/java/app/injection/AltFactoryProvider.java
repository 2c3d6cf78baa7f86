/*
 * A Provider2 whose get picks one of three factory types by the switch id given at construction
 * and builds a new instance of it. Every branch passes the same two values from the shared
 * SwitchProviderFactory: its component, and its self field cast back to SwitchProviderFactory.
 * Each branch also passes a fixed int that differs by case. Ids 0 through 9 have their own cases,
 * and any other id, negative ones included, falls to the default, so the switch itself rejects no
 * id.
 */
package app.injection;

import app.di.Provider2;

public final class AltFactoryProvider implements Provider2 {

    /**
     * This id chooses the branch in get. It is final, so one instance always builds the same kind
     * of object.
     */
    public final int switchId;
    public final SwitchProviderFactory factory;

    /**
     * Each call to get builds a new object and nothing is cached, so repeated calls return
     * distinct instances.
     */
    @Override // app.di.Provider2
    public final Object get() {
        // Example: id 3 returns ScopedInjectorFactory with 21, id 9 returns SwitchInjectorFactory
        // with 0, and id 42 takes the default, ScopedInjectorFactory with 5.
        switch (switchId) {
            case 0:
                SwitchProviderFactory switchProviderFactory = this.factory;
                // Every branch casts self to SwitchProviderFactory, so get throws
                // ClassCastException if that field holds any other type.
                return new SwitchInjectorFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 6);
            case 1:
                SwitchProviderFactory switchProviderFactory2 = this.factory;
                return new SwitchInjectorFactory(switchProviderFactory2.component, (SwitchProviderFactory) switchProviderFactory2.self, 10);
            case 2:
                SwitchProviderFactory switchProviderFactory3 = this.factory;
                return new ProviderFactory(switchProviderFactory3.component, (SwitchProviderFactory) switchProviderFactory3.self, 10);
            case 3:
                SwitchProviderFactory switchProviderFactory4 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory4.component, (SwitchProviderFactory) switchProviderFactory4.self, 21);
            case 4:
                SwitchProviderFactory switchProviderFactory5 = this.factory;
                // Ids 2 and 4 to 8 all build ProviderFactory, with the ints 10, 7, 25, 19, 6 and
                // 12; these ints are not in id order.
                return new ProviderFactory(switchProviderFactory5.component, (SwitchProviderFactory) switchProviderFactory5.self, 7);
            case 5:
                SwitchProviderFactory switchProviderFactory6 = this.factory;
                return new ProviderFactory(switchProviderFactory6.component, (SwitchProviderFactory) switchProviderFactory6.self, 25);
            case 6:
                SwitchProviderFactory switchProviderFactory7 = this.factory;
                return new ProviderFactory(switchProviderFactory7.component, (SwitchProviderFactory) switchProviderFactory7.self, 19);
            case 7:
                SwitchProviderFactory switchProviderFactory8 = this.factory;
                return new ProviderFactory(switchProviderFactory8.component, (SwitchProviderFactory) switchProviderFactory8.self, 6);
            case 8:
                SwitchProviderFactory switchProviderFactory9 = this.factory;
                return new ProviderFactory(switchProviderFactory9.component, (SwitchProviderFactory) switchProviderFactory9.self, 12);
            case 9:
                SwitchProviderFactory switchProviderFactory10 = this.factory;
                return new SwitchInjectorFactory(switchProviderFactory10.component, (SwitchProviderFactory) switchProviderFactory10.self, 0);
            default:
                SwitchProviderFactory switchProviderFactory11 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory11.component, (SwitchProviderFactory) switchProviderFactory11.self, 5);
        }
    }

    public AltFactoryProvider(SwitchProviderFactory switchProviderFactory, int i) {
        this.switchId = i;
        this.factory = switchProviderFactory;
    }
}
