/*
 * Reacts to StoresMapFragment state flows by applying each emitted value to the fragment's map.
 * The id fixed at construction picks the branch in emit, and every branch returns Unit.INSTANCE
 * whether or not it changed anything.
 */
package app.map;

import com.cyroren.pz.valueobject.IxvaRen;
import com.cyroren.pz.valueobject.Store;

import java.util.List;

import kotlin.Unit;

import ru.alneria.sdk.map.MapObjectManager;
import ru.alneria.sdk.map.Marker;

/**
 * Flow collector for StoresMapFragment; the id decides the emitted type: 0 a Store, 1 a list of
 * stores, anything else an IxvaRen.
 */
public final class StoreStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int $r8$classId;
    public final StoresMapFragment owner;

    public StoreStateCollector(StoresMapFragment storesMapFragment, int i) {
        this.$r8$classId = i;
        this.owner = storesMapFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                Store store = (Store) obj;
                StoresMapFragment storesMapFragment = this.owner;
                // A store is applied only once pin markers exist; earlier emissions are dropped,
                // not queued, and the shown event fires only when the store was applied.
                if (!storesMapFragment.getPinMarkers().isEmpty()) {
                    storesMapFragment.setStore(store);
                    storesMapFragment.getViewModel().storeShownEvent.call();
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                StoresMapFragment storesMapFragment2 = this.owner;
                // A null list is ignored, leaving the stores already shown in place.
                if (list != null) {
                    storesMapFragment2.showStores(list);
                }
                return Unit.INSTANCE;
            default:
                IxvaRen ixvaRen = (IxvaRen) obj;
                StoresMapFragment storesMapFragment3 = this.owner;
                // A null address means the current address marker is removed from the map object
                // manager; if either the marker or the manager is null, nothing happens.
                if (ixvaRen != null) {
                    storesMapFragment3.showAddressMarker(ixvaRen);
                } else {
                    Marker marker = storesMapFragment3.getAddressMarker();
                    if (marker != null) {
                        MapObjectManager mapObjectManager = storesMapFragment3.getMapObjectManager();
                        if (mapObjectManager != null) {
                            mapObjectManager.removeObject(marker);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
