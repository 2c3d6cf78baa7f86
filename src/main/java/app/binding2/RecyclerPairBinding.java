/*
 * Stores a root RecyclerView and another RecyclerView reference exactly as the caller passes them;
 * getRoot yields rootRecycler, and no lookup or null check takes place.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final RecyclerView rootRecycler;

    public RecyclerPairBinding(RecyclerView rootRecycler, RecyclerView recyclerView) {
        this.rootRecycler = rootRecycler;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootRecycler;
    }
}
