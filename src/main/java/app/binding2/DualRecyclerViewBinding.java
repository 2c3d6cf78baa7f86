/*
 * Holds a RecyclerView root plus a second RecyclerView reference supplied by the caller; getRoot
 * returns rootView, and nothing here checks whether the two are distinct.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerViewBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView secondaryRecyclerView;

    public DualRecyclerViewBinding(RecyclerView rootView, RecyclerView secondaryRecyclerView) {
        this.rootView = rootView;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
