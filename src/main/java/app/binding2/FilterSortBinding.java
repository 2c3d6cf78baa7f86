/*
 * Binds a filter-and-sort bar: a LinearLayout root with filter and sort LinearLayouts, a sort icon
 * and sort text. bind checks the children by id in the order filter, sort, sort_icon, sort_text,
 * and throws naming the first one missing.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

public final class FilterSortBinding implements ViewBinding {
    public final LinearLayout filterLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout sortLayout;
    public final TextView sortText;
    public final LinearLayout viewRoot;

    /**
     * bind passes the root for both viewRoot and rootLayout, so getRoot and the rootLayout field
     * refer to the same LinearLayout.
     */
    public FilterSortBinding(LinearLayout viewRoot, LinearLayout filterLayout, LinearLayout rootLayout, LinearLayout sortLayout, TextView sortText) {
        this.viewRoot = viewRoot;
        this.filterLayout = filterLayout;
        this.rootLayout = rootLayout;
        this.sortLayout = sortLayout;
        this.sortText = sortText;
    }

    public static FilterSortBinding bind(View view) {
        int i = R.id.filter;
        LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.filter);
        if (filterLayout != null) {
            // The root cast comes after the filter lookup, so a missing filter view is reported
            // before a wrong root type would be.
            LinearLayout rootLayout = (LinearLayout) view;
            i = R.id.sort;
            LinearLayout sortLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.sort);
            if (sortLayout != null) {
                // sort_icon must exist for bind to succeed, but it is only null-checked and not
                // kept.
                i = R.id.sort_icon;
                // Required in the layout, but not kept in the binding.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.sort_icon)) != null) {
                    i = R.id.sort_text;
                    TextView sortText = (TextView) ViewBindings.findChildViewById(view, R.id.sort_text);
                    if (sortText != null) {
                        return new FilterSortBinding(rootLayout, filterLayout, rootLayout, sortLayout, sortText);
                    }
                }
            }
        }
        // i holds the id of the lookup that failed, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.viewRoot;
    }
}
