/*
 * Wraps a map read from the given MapProviderFactory, choosing the wrapper by the fixed kind.
 */
package app.injection;

import java.util.Map;

import app.device.DeviceMapProvider;
import app.di.MapProviderFactory;
import app.di.MapSource;

public final class AssistedFactoryMapProvider implements MapSource {
    public final int kind;
    public final MapProviderFactory provider;

    public AssistedFactoryMapProvider(MapProviderFactory provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    // Wraps the provided map in the factory type chosen by kind.
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // A provider result that is not a Map throws ClassCastException.
                Map map = (Map) provider.get();
                return new AssistedViewModelFactoryProvider(map);
            }
            // Every kind but 0, negatives included, ends here as a DeviceMapProvider.
            default: {
                Map map = (Map) provider.get();
                return new DeviceMapProvider(map);
            }
        }
    }
}
