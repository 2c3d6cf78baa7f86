/*
 * Maps an integer variant, fixed at construction, to a newly built injector factory on each get()
 * call. The variant picks one of three factory kinds (SwitchInjectorFactory, ScopedInjectorFactory
 * or ProviderFactory) and an id to hand to it. The table follows no arithmetic rule, so each id
 * must be read case by case. All factories built from one SwitchFactory receive the same component
 * and self.
 */
package app.injection;

import app.di.Provider2;

/**
 * get() builds a new injector factory on every call, chosen by variant. Every factory receives the
 * module's component and its self.
 */
public final class SwitchFactory implements Provider2 {
    /**
     * The variant is stored without a range check: values 0 to 28 have their own case, and
     * anything else, negatives included, reaches the default branch.
     */
    public final int variant;
    /**
     * component and self are read from the module on each get() call, not copied at construction.
     */
    public final SwitchProviderFactory module;

    public SwitchFactory(SwitchProviderFactory switchProviderFactory,
                         int i) {
        this.variant = i;
        this.module = switchProviderFactory;
    }

    // Each id selects an injector factory kind and the id passed on to it.
    @Override
    public final Object get() {
        SwitchProviderFactory switchProviderFactory = this.module;
        // Example: variant 3 yields a ScopedInjectorFactory with id 28, while variant 28 yields a
        // ProviderFactory with id 26.
        switch (this.variant) {
            case 0:
                // This cast throws ClassCastException if self holds anything but a
                // SwitchProviderFactory.
                return new SwitchInjectorFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 9);
            // Ids repeat across kinds: case 0 passes 9 to SwitchInjectorFactory, case 2 passes 9
            // to ScopedInjectorFactory and case 20 passes 9 to ProviderFactory, so only the kind
            // and the id together identify a result.
            case 1:
                return new ScopedInjectorFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 1);
            case 2:
                return new ScopedInjectorFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 9);
            case 3:
                return new ScopedInjectorFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 28);
            case 4:
                return new ScopedInjectorFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 19);
            case 5:
                // Case 5 is the only other SwitchInjectorFactory, with id 7, while case 7 builds a
                // ProviderFactory with id 0.
                return new SwitchInjectorFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 7);
            case 6:
                return new ScopedInjectorFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 6);
            case 7:
                // Cases 7 to 9 and every case from 11 on, the default included, build a
                // ProviderFactory; only their ids differ.
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 0);
            case 8:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 3);
            case 9:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 1);
            case 10:
                return new ScopedInjectorFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 2);
            case 11:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 4);
            case 12:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 5);
            case 13:
                // Case 13 passes id 14 and case 14 passes id 8, so neighbouring variants do not
                // map to neighbouring ids.
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 14);
            case 14:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 8);
            case 15:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 15);
            case 16:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 16);
            case 17:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 17);
            case 18:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 18);
            case 19:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 13);
            case 20:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 9);
            case 21:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 27);
            case 22:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 11);
            case 23:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 20);
            case 24:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 21);
            case 25:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 24);
            case 26:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 22);
            case 27:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 23);
            case 28:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 26);
            // A variant of 29 or -1 lands here and yields a ProviderFactory with id 28, the same
            // id that case 3 gives to ScopedInjectorFactory.
            default:
                return new ProviderFactory(switchProviderFactory.component, (SwitchProviderFactory) switchProviderFactory.self, 28);
        }
    }
}
