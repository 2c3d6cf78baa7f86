/*
 * Inflates or binds a layout whose root is a FrameLayout holding one RecyclerView. Both inflate
 * overloads inflate the layout and pass the root to bind, which finds the RecyclerView by ID and
 * throws if it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for delivery_addresses_choose_dialog.xml.
 */
public final class DeliveryAddressesChooseDialogBinding implements ViewBinding {
    /**
     * Private, unlike the RecyclerView field, so callers reach the root only through getRoot.
     */
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind after its lookup has succeeded.
     */
    private DeliveryAddressesChooseDialogBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attach, so the root's layout attributes have no parent to supply
     * layout params.
     */
    public static DeliveryAddressesChooseDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeliveryAddressesChooseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view afterwards, so the root passed to
        // bind is the inflated view rather than the parent. When attachToParent is true, parent
        // must not be null or addView throws.
        View root = inflater.inflate(R.layout.delivery_addresses_choose_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to FrameLayout throws ClassCastException if the given view is of another type.
     */
    public static DeliveryAddressesChooseDialogBinding bind(View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            return new DeliveryAddressesChooseDialogBinding((FrameLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
