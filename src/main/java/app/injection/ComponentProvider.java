/*
 * Maps an integer kind, fixed at construction, to a newly built factory object each time get is
 * called. Each factory is given the component and self fields of the stored MainComponentInjector,
 * which are read at every get call rather than captured in the constructor. Three factory classes
 * are used: ComponentFactorySwitch9, ScopedInjectorFactory2 and ComponentInjectorFactory, each
 * with its own variant index. Nothing is cached, so two get calls with the same kind return
 * distinct instances.
 */
package app.injection;

import app.di.Provider2;

public final class ComponentProvider implements Provider2 {
    /**
     * Values 0 through 28 have their own cases, and any other value, including a negative one,
     * falls to the default.
     */
    public final int kind;
    public final MainComponentInjector component;

    /**
     * The component must be non-null, because get dereferences it for every kind.
     */
    public ComponentProvider(MainComponentInjector component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    // Each kind selects one factory class and the variant index passed to it.
    @Override
    public final Object get() {
        // Example: kind 3 builds ScopedInjectorFactory2 with variant 27, while kind 21 builds
        // ComponentInjectorFactory with the same 27, so a variant index means something only
        // together with its class.
        switch (kind) {
            // Kinds 0 and 5 are the only ones here that map to ComponentFactorySwitch9.
            case 0: return new ComponentFactorySwitch9(component.component, component.self, 9);
            case 1: return new ScopedInjectorFactory2(component.component, component.self, 1);
            case 2: return new ScopedInjectorFactory2(component.component, component.self, 9);
            case 3: return new ScopedInjectorFactory2(component.component, component.self, 27);
            case 4: return new ScopedInjectorFactory2(component.component, component.self, 19);
            case 5: return new ComponentFactorySwitch9(component.component, component.self, 7);
            case 6: return new ScopedInjectorFactory2(component.component, component.self, 6);
            case 7: return new ComponentInjectorFactory(component.component, component.self, 0);
            case 8: return new ComponentInjectorFactory(component.component, component.self, 3);
            case 9: return new ComponentInjectorFactory(component.component, component.self, 1);
            case 10: return new ScopedInjectorFactory2(component.component, component.self, 2);
            case 11: return new ComponentInjectorFactory(component.component, component.self, 4);
            case 12: return new ComponentInjectorFactory(component.component, component.self, 5);
            case 13: return new ComponentInjectorFactory(component.component, component.self, 14);
            case 14: return new ComponentInjectorFactory(component.component, component.self, 8);
            case 15: return new ComponentInjectorFactory(component.component, component.self, 15);
            case 16: return new ComponentInjectorFactory(component.component, component.self, 16);
            case 17: return new ComponentInjectorFactory(component.component, component.self, 17);
            case 18: return new ComponentInjectorFactory(component.component, component.self, 18);
            case 19: return new ComponentInjectorFactory(component.component, component.self, 13);
            case 20: return new ComponentInjectorFactory(component.component, component.self, 9);
            case 21: return new ComponentInjectorFactory(component.component, component.self, 27);
            case 22: return new ComponentInjectorFactory(component.component, component.self, 11);
            case 23: return new ComponentInjectorFactory(component.component, component.self, 20);
            case 24: return new ComponentInjectorFactory(component.component, component.self, 21);
            case 25: return new ComponentInjectorFactory(component.component, component.self, 22);
            case 26: return new ComponentInjectorFactory(component.component, component.self, 23);
            case 27: return new ComponentInjectorFactory(component.component, component.self, 24);
            case 28: return new ComponentInjectorFactory(component.component, component.self, 26);
            // Kind 29, 100 or -1 all land here and yield ComponentInjectorFactory with variant 28.
            default: return new ComponentInjectorFactory(component.component, component.self, 28);
        }
    }
}
