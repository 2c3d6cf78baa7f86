/*
 * A Provider2 whose get builds, on each call, one of three factory types chosen by the switch id
 * given to the constructor. Every case gives the new object the same two values from the shared
 * SwitchProviderFactory: its component, and its self field cast back to SwitchProviderFactory.
 * Each case also passes an int constant that depends on the id. Ids 0 to 28 have explicit cases,
 * and every other int, negatives included, reaches the default. Ids 1 through 21 and 25 produce
 * ScopedInjectorFactory; ids 22, 23, 26 through 28 and the default produce SwitchInjectorFactory;
 * ids 0 and 24 produce ProviderFactory.
 */
package app.injection;

import app.di.Provider2;

public final class FactoryProvider implements Provider2 {

    /**
     * This id is fixed at construction and get never changes it, so one instance always builds the
     * same kind of object.
     */
    public final int switchId;
    /**
     * This is the shared source of the component and self values. Each branch reads both fields
     * when get runs, so it uses their values at that moment.
     */
    public final SwitchProviderFactory factory;

    /**
     * Each call creates a new object and keeps no reference to it, so two calls return two
     * distinct instances.
     */
    @Override // app.di.Provider2
    public final Object get() {
        // The int passed on is not the id. For example, id 2 gives ScopedInjectorFactory with 29,
        // id 13 gives ScopedInjectorFactory with 3, and id 24 gives ProviderFactory with 2.
        switch (switchId) {
            case 0:
                SwitchProviderFactory switchProviderFactory = this.factory;
                // In this branch and every other, casting self throws ClassCastException if that
                // field holds another type.
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 29);
            case 1:
                SwitchProviderFactory switchProviderFactory2 = this.factory;
                // From here through id 21, every case builds a ScopedInjectorFactory and only the
                // int differs.
                return new ScopedInjectorFactory(switchProviderFactory2.component, (SwitchProviderFactory) switchProviderFactory2.self, 0);
            case 2:
                SwitchProviderFactory switchProviderFactory3 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory3.component, (SwitchProviderFactory) switchProviderFactory3.self, 29);
            case 3:
                SwitchProviderFactory switchProviderFactory4 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory4.component, (SwitchProviderFactory) switchProviderFactory4.self, 4);
            case 4:
                SwitchProviderFactory switchProviderFactory5 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory5.component, (SwitchProviderFactory) switchProviderFactory5.self, 7);
            case 5:
                SwitchProviderFactory switchProviderFactory6 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory6.component, (SwitchProviderFactory) switchProviderFactory6.self, 8);
            case 6:
                SwitchProviderFactory switchProviderFactory7 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory7.component, (SwitchProviderFactory) switchProviderFactory7.self, 10);
            case 7:
                SwitchProviderFactory switchProviderFactory8 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory8.component, (SwitchProviderFactory) switchProviderFactory8.self, 11);
            case 8:
                SwitchProviderFactory switchProviderFactory9 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory9.component, (SwitchProviderFactory) switchProviderFactory9.self, 12);
            case 9:
                SwitchProviderFactory switchProviderFactory10 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory10.component, (SwitchProviderFactory) switchProviderFactory10.self, 13);
            case 10:
                SwitchProviderFactory switchProviderFactory11 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory11.component, (SwitchProviderFactory) switchProviderFactory11.self, 14);
            case 11:
                SwitchProviderFactory switchProviderFactory12 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory12.component, (SwitchProviderFactory) switchProviderFactory12.self, 15);
            case 12:
                SwitchProviderFactory switchProviderFactory13 = this.factory;
                // The constants are not in id order: id 12 passes 17, id 13 passes 3, and id 15
                // passes 16.
                return new ScopedInjectorFactory(switchProviderFactory13.component, (SwitchProviderFactory) switchProviderFactory13.self, 17);
            case 13:
                SwitchProviderFactory switchProviderFactory14 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory14.component, (SwitchProviderFactory) switchProviderFactory14.self, 3);
            case 14:
                SwitchProviderFactory switchProviderFactory15 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory15.component, (SwitchProviderFactory) switchProviderFactory15.self, 18);
            case 15:
                SwitchProviderFactory switchProviderFactory16 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory16.component, (SwitchProviderFactory) switchProviderFactory16.self, 16);
            case 16:
                SwitchProviderFactory switchProviderFactory17 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory17.component, (SwitchProviderFactory) switchProviderFactory17.self, 20);
            case 17:
                SwitchProviderFactory switchProviderFactory18 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory18.component, (SwitchProviderFactory) switchProviderFactory18.self, 22);
            case 18:
                SwitchProviderFactory switchProviderFactory19 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory19.component, (SwitchProviderFactory) switchProviderFactory19.self, 23);
            case 19:
                SwitchProviderFactory switchProviderFactory20 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory20.component, (SwitchProviderFactory) switchProviderFactory20.self, 24);
            case 20:
                SwitchProviderFactory switchProviderFactory21 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory21.component, (SwitchProviderFactory) switchProviderFactory21.self, 25);
            case 21:
                SwitchProviderFactory switchProviderFactory22 = this.factory;
                return new ScopedInjectorFactory(switchProviderFactory22.component, (SwitchProviderFactory) switchProviderFactory22.self, 26);
            case 22:
                SwitchProviderFactory switchProviderFactory23 = this.factory;
                // Ids 22 and 23 switch to SwitchInjectorFactory with 1 and 2, while id 24 uses
                // ProviderFactory with 2, so the same int can go to different types.
                return new SwitchInjectorFactory(switchProviderFactory23.component, (SwitchProviderFactory) switchProviderFactory23.self, 1);
            case 23:
                SwitchProviderFactory switchProviderFactory24 = this.factory;
                return new SwitchInjectorFactory(switchProviderFactory24.component, (SwitchProviderFactory) switchProviderFactory24.self, 2);
            case 24:
                SwitchProviderFactory switchProviderFactory25 = this.factory;
                return new ProviderFactory(switchProviderFactory25.component, (SwitchProviderFactory) switchProviderFactory25.self, 2);
            case 25:
                SwitchProviderFactory switchProviderFactory26 = this.factory;
                // Id 25 is the only ScopedInjectorFactory case after id 21, and it passes 27.
                return new ScopedInjectorFactory(switchProviderFactory26.component, (SwitchProviderFactory) switchProviderFactory26.self, 27);
            case 26:
                SwitchProviderFactory switchProviderFactory27 = this.factory;
                // Ids 26 to 28 pass 3, 4 and 5 to SwitchInjectorFactory, continuing on from the 1
                // and 2 of ids 22 and 23.
                return new SwitchInjectorFactory(switchProviderFactory27.component, (SwitchProviderFactory) switchProviderFactory27.self, 3);
            case 27:
                SwitchProviderFactory switchProviderFactory28 = this.factory;
                return new SwitchInjectorFactory(switchProviderFactory28.component, (SwitchProviderFactory) switchProviderFactory28.self, 4);
            case 28:
                SwitchProviderFactory switchProviderFactory29 = this.factory;
                return new SwitchInjectorFactory(switchProviderFactory29.component, (SwitchProviderFactory) switchProviderFactory29.self, 5);
            // The default catches every id outside 0 to 28, for example 29 or -1, and returns
            // SwitchInjectorFactory with 8.
            default:
                SwitchProviderFactory switchProviderFactory30 = this.factory;
                return new SwitchInjectorFactory(switchProviderFactory30.component, (SwitchProviderFactory) switchProviderFactory30.self, 8);
        }
    }

    /**
     * The int is not range-checked; an out-of-range value only sends get to the default branch.
     */
    public FactoryProvider(SwitchProviderFactory switchProviderFactory, int i) {
        this.switchId = i;
        this.factory = switchProviderFactory;
    }
}
