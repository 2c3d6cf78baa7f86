/*
 * Builds one new factory object per get call according to a kind fixed at construction, passing in
 * the component and self fields of the stored MainComponentInjector; no instance is cached.
 */
package app.injection;

import app.di.Provider2;

public final class ProviderRouter implements Provider2 {
    public final int kind;
    public final MainComponentInjector component;

    public ProviderRouter(MainComponentInjector component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    // Each kind selects one factory class and the variant index passed to it.
    @Override
    public final Object get() {
        // Kinds 0 to 9 have their own cases; kind 10 and every other value reach the default,
        // ScopedInjectorFactory2 with variant 5.
        switch (kind) {
            // Example: kind 0 gives ComponentFactorySwitch9 with variant 6, and kind 7 gives
            // ComponentInjectorFactory with variant 6, so the same index goes to a different
            // class.
            case 0: return new ComponentFactorySwitch9(component.component, component.self, 6);
            case 1: return new ComponentFactorySwitch9(component.component, component.self, 10);
            case 2: return new ComponentInjectorFactory(component.component, component.self, 10);
            case 3: return new ScopedInjectorFactory2(component.component, component.self, 21);
            case 4: return new ComponentInjectorFactory(component.component, component.self, 7);
            case 5: return new ComponentInjectorFactory(component.component, component.self, 25);
            case 6: return new ComponentInjectorFactory(component.component, component.self, 19);
            case 7: return new ComponentInjectorFactory(component.component, component.self, 6);
            case 8: return new ComponentInjectorFactory(component.component, component.self, 12);
            case 9: return new ComponentFactorySwitch9(component.component, component.self, 0);
            default: return new ScopedInjectorFactory2(component.component, component.self, 5);
        }
    }
}
