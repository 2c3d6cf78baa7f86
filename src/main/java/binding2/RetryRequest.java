/*
 * Creates or wraps a menu row's views. inflate builds the layout and hands its root to bind, which
 * finds the icon, title, subtitle and arrow in that order and builds the binding only when all
 * four exist. The constructor is private, so each instance comes from bind and has all four
 * children set. A missing child ends in a NullPointerException naming its resource.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for view_menu_item.xml, the content of the menu screen's row
 * (com.cyroren.pz.ui.widget.MenuItem).
 */
public final class RetryRequest implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView arrowView;

    private RetryRequest(LinearLayout rootView, ImageView iconView, TextView titleView, TextView subtitleView, ImageView arrowView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.arrowView = arrowView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the layout's root layout_ attributes are not turned into layout params until
     * the row is added to a parent.
     */
    public static RetryRequest inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RetryRequest inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the row's own root
        // and bind searches below it. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.view_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RetryRequest bind(View rootView) {
        // The lookups are nested and id is updated before each one. If the icon and title are
        // present but subtitle_view is absent, the throw names subtitle_view and the arrow is
        // never looked up.
        int id = R.id.icon_view;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.subtitle_view;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = R.id.arrow_view;
                    ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
                    if (arrowView != null) {
                        // The cast fails with ClassCastException unless the layout root is a
                        // LinearLayout.
                        return new RetryRequest((LinearLayout) rootView, iconView, titleView, subtitleView, arrowView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
