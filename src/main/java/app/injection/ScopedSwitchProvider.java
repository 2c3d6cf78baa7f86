/*
 * Builds a new injector factory object on each get call. Its class and integer argument are chosen
 * by a key fixed at construction. Every branch passes the same two values read from the
 * ActivityComponent, appComponent and self, so the key alone decides the result. Keys 0 to 28 have
 * their own branches, and any other key reaches default, which builds a MembersInjectorFactory
 * with 28. Nothing is cached, so two get calls return two distinct objects.
 */
package app.injection;

import app.di.Provider2;

/**
 * Provides a new injector factory whose type and kind are chosen by the switch key.
 */
public final class ScopedSwitchProvider implements Provider2 {
    /**
     * Switch key for get; final, so an instance always produces the same kind of factory.
     */
    public final int AppComponent2;
    /**
     * appComponent and self are read from this object on every get call, not copied at
     * construction.
     */
    public final ActivityComponent component;

    public ScopedSwitchProvider(ActivityComponent activityComponent, int i) {
        this.AppComponent2 = i;
        this.component = activityComponent;
    }

    @Override
    public final Object get() {
        // The key is remapped, not passed through. For example, key 3 gives SwitchInjectorFactory2
        // with 28, key 28 gives MembersInjectorFactory with 26, and key 29 gives
        // MembersInjectorFactory with 28. Only keys 0 and 5 build InjectorSwitchA.
        switch (this.AppComponent2) {
            case 0:
                return new InjectorSwitchA(this.component.appComponent, this.component.self, 9);
            case 1:
                return new SwitchInjectorFactory2(this.component.appComponent, this.component.self, 1);
            case 2:
                return new SwitchInjectorFactory2(this.component.appComponent, this.component.self, 9);
            case 3:
                return new SwitchInjectorFactory2(this.component.appComponent, this.component.self, 28);
            case 4:
                return new SwitchInjectorFactory2(this.component.appComponent, this.component.self, 19);
            case 5:
                return new InjectorSwitchA(this.component.appComponent, this.component.self, 7);
            case 6:
                return new SwitchInjectorFactory2(this.component.appComponent, this.component.self, 6);
            case 7:
                // From key 7 on, the branches build MembersInjectorFactory, except key 10, which
                // builds SwitchInjectorFactory2 with 2.
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 0);
            case 8:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 3);
            case 9:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 1);
            case 10:
                return new SwitchInjectorFactory2(this.component.appComponent, this.component.self, 2);
            case 11:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 4);
            case 12:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 5);
            case 13:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 14);
            case 14:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 8);
            case 15:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 15);
            case 16:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 16);
            case 17:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 17);
            case 18:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 18);
            case 19:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 13);
            case 20:
                // The same number can pair with different classes: 9 appears with InjectorSwitchA
                // at key 0, SwitchInjectorFactory2 at key 2 and MembersInjectorFactory here. The
                // class and the number must therefore be changed together.
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 9);
            case 21:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 27);
            case 22:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 11);
            case 23:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 20);
            case 24:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 21);
            case 25:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 24);
            case 26:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 22);
            case 27:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 23);
            case 28:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 26);
            default:
                return new MembersInjectorFactory(this.component.appComponent, this.component.self, 28);
        }
    }
}
