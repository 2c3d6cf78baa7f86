/*
 * One click listener class serves two StoresMapFragment actions, picked by the id given at
 * construction: id 0 publishes the selected pin's store through the view model's selected-store
 * event, and any other id clears the selection.
 */
package app.map;

import android.view.View;

import com.cyroren.pz.valueobject.Store;

import app.about.SingleLiveEvent;
import app.pin.PinHolder;

public final class StoreClickListener implements android.view.View.OnClickListener {
    public final int $r8$classId;
    public final StoresMapFragment owner;

    public StoreClickListener(StoresMapFragment storesMapFragment, int i) {
        this.$r8$classId = i;
        this.owner = storesMapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final int i = this.$r8$classId;
        StoresMapFragment storesMapFragment = this.owner;
        switch (i) {
            case 0:
                SingleLiveEvent selectedStoreEvent = storesMapFragment.getViewModel().getSelectedStore();
                Store selectedStore;
                PinHolder pinHolder = storesMapFragment.getSelectedPin();
                // With no pin selected the event is set to null; otherwise the pin's pinnable is
                // cast to Store.
                if (pinHolder != null) {
                    selectedStore = (Store) pinHolder.getPinnable();
                } else {
                    selectedStore = null;
                }
                selectedStoreEvent.setValue(selectedStore);
                return;
            default:
                storesMapFragment.clearSelection();
                return;
        }
    }
}
