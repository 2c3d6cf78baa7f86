/*
 * Holds a filter section's title text and the RecyclerView below it under a LinearLayout root. The
 * private constructor leaves inflate and bind as the only ways to create one. Both inflate
 * overloads end in bind, which checks the two views in order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_booleans_filter_section.xml.
 */
public final class ItemBooleansFilterSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    private ItemBooleansFilterSectionBinding(LinearLayout rootView, TextView titleText, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemBooleansFilterSectionBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // view tree.
        return inflate(inflater, null, false);
    }

    public static ItemBooleansFilterSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booleans_filter_section, parent, false);
        // The layout is inflated unattached and then added by hand, so bind receives the layout's
        // root, not the parent. attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBooleansFilterSectionBinding bind(View rootView) {
        int id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new ItemBooleansFilterSectionBinding((LinearLayout) rootView, titleText, recyclerView);
            }
        }
        // id is recycler_view only when the title was found, otherwise it is title_text; the root
        // must be a LinearLayout or the cast above throws.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
