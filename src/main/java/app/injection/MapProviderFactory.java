/*
 * get wraps the PrebuiltMapProvider's contributingMap in one of three factory types chosen by
 * caseId, and it builds a new wrapper on each call.
 */
package app.injection;

import java.util.Map;

import app.di.MapSource;
import app.di.PrebuiltMapProvider;
import app.payment.ViewModelFactory2;

public final class MapProviderFactory implements MapSource {
    /**
     * 0 gives ViewModelCreatorFactory and 1 gives MapWorkerFactory; any other value, negative ones
     * included, gives ViewModelFactory2.
     */
    public final int caseId;
    public final PrebuiltMapProvider mapFactory;

    public MapProviderFactory(PrebuiltMapProvider prebuiltMapProvider, int i) {
        this.caseId = i;
        this.mapFactory = prebuiltMapProvider;
    }

    /**
     * mapFactory.contributingMap is read on every get. A value that is not a Map throws
     * ClassCastException.
     */
    @Override
    public final Object get() {
        // caseId is final, so one instance always returns the same wrapper type.
        switch (this.caseId) {
            case 0:
                return new ViewModelCreatorFactory((Map) this.mapFactory.contributingMap);
            case 1:
                return new MapWorkerFactory((Map) this.mapFactory.contributingMap);
            default:
                return new ViewModelFactory2((Map) this.mapFactory.contributingMap);
        }
    }
}
