/*
 * Creates a new InjectorFactory on each get call. The AppComponent and AppInjector are taken from
 * the first and second fields of the stored AppInjector, and the last argument is chosen by key.
 */
package app.injection;

import app.di.Provider2;
import app.injection2.AppInjector;

/**
 * Provides a new {@link InjectorFactory} whose kind is chosen by the switch key.
 */
public final class SourceSwitchProvider implements Provider2 {
    public final int AppComponent2;
    public final AppInjector source;

    public SourceSwitchProvider(AppInjector appInjector, int i) {
        this.AppComponent2 = i;
        this.source = appInjector;
    }

    @Override
    public final Object get() {
        // Keys 0, 1 and 2 map to 0, 2 and 1, and any other key also gives 1. Both casts are
        // unchecked and throw if first or second holds another type.
        switch (this.AppComponent2) {
            case 0:
                return new InjectorFactory((AppComponent) this.source.first, (AppInjector) this.source.second, 0);
            case 1:
                return new InjectorFactory((AppComponent) this.source.first, (AppInjector) this.source.second, 2);
            default:
                return new InjectorFactory((AppComponent) this.source.first, (AppInjector) this.source.second, 1);
        }
    }
}
