/*
 * Turns a constructor-supplied kind into a newly made factory on each get call, reading component
 * and self from the MainComponentInjector at that moment rather than storing them. Kinds 1 through
 * 21 and kind 25 build ScopedInjectorFactory2, kinds 0 and 24 build ComponentInjectorFactory, and
 * kinds 22, 23, 26, 27, 28 and the default build ComponentFactorySwitch9. Two calls with the same
 * kind return two separate instances.
 */
package app.injection;

import app.di.Provider2;

public final class ProviderSwitch implements Provider2 {
    /**
     * Fixed for the object's lifetime; values outside 0 through 28 fall to the default branch.
     */
    public final int kind;
    public final MainComponentInjector component;

    public ProviderSwitch(MainComponentInjector component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    // Each kind selects one factory class and the variant index passed to it.
    @Override
    public final Object get() {
        // Example: kind 13 yields ScopedInjectorFactory2 with variant 3, while kind 26 yields
        // ComponentFactorySwitch9 with variant 3, so a variant index can only be read together
        // with the class chosen.
        switch (kind) {
            case 0: return new ComponentInjectorFactory(component.component, component.self, 29);
            case 1: return new ScopedInjectorFactory2(component.component, component.self, 0);
            case 2: return new ScopedInjectorFactory2(component.component, component.self, 28);
            case 3: return new ScopedInjectorFactory2(component.component, component.self, 4);
            case 4: return new ScopedInjectorFactory2(component.component, component.self, 7);
            case 5: return new ScopedInjectorFactory2(component.component, component.self, 8);
            case 6: return new ScopedInjectorFactory2(component.component, component.self, 10);
            case 7: return new ScopedInjectorFactory2(component.component, component.self, 11);
            case 8: return new ScopedInjectorFactory2(component.component, component.self, 12);
            case 9: return new ScopedInjectorFactory2(component.component, component.self, 13);
            case 10: return new ScopedInjectorFactory2(component.component, component.self, 14);
            case 11: return new ScopedInjectorFactory2(component.component, component.self, 15);
            case 12: return new ScopedInjectorFactory2(component.component, component.self, 17);
            case 13: return new ScopedInjectorFactory2(component.component, component.self, 3);
            case 14: return new ScopedInjectorFactory2(component.component, component.self, 18);
            case 15: return new ScopedInjectorFactory2(component.component, component.self, 16);
            case 16: return new ScopedInjectorFactory2(component.component, component.self, 20);
            case 17: return new ScopedInjectorFactory2(component.component, component.self, 22);
            case 18: return new ScopedInjectorFactory2(component.component, component.self, 23);
            case 19: return new ScopedInjectorFactory2(component.component, component.self, 24);
            case 20: return new ScopedInjectorFactory2(component.component, component.self, 25);
            case 21: return new ScopedInjectorFactory2(component.component, component.self, 26);
            case 22: return new ComponentFactorySwitch9(component.component, component.self, 1);
            case 23: return new ComponentFactorySwitch9(component.component, component.self, 2);
            case 24: return new ComponentInjectorFactory(component.component, component.self, 2);
            case 25: return new ScopedInjectorFactory2(component.component, component.self, 29);
            case 26: return new ComponentFactorySwitch9(component.component, component.self, 3);
            case 27: return new ComponentFactorySwitch9(component.component, component.self, 4);
            case 28: return new ComponentFactorySwitch9(component.component, component.self, 5);
            // Kind 29, or any negative or larger kind, returns ComponentFactorySwitch9 with
            // variant 8.
            default: return new ComponentFactorySwitch9(component.component, component.self, 8);
        }
    }
}
