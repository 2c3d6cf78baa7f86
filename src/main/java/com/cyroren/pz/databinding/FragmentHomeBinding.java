/*
 * Gives typed access to the fragment_home layout, a LinearLayout root with a toolbar row of
 * buttons, a message block, a SwipeRefreshLayout and a RecyclerView. bind checks all sixteen
 * required children in layout order and throws a NullPointerException naming the first one
 * missing. Only when every lookup succeeds does it build the object, so a binding's fields are
 * never null. Both inflate overloads inflate the layout and delegate to bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView locationButton;
    /**
     * Typed as plain View, so the layout may use any view class under this id without failing the
     * cast in bind.
     */
    public final View searchButton;
    public final ImageView scanButton;
    public final ImageView notificationsButton;
    /**
     * Plain View like searchButton; any view class is accepted here.
     */
    public final View notifications;
    public final TextView bonuses;
    public final ImageView cartButton;
    /**
     * Declared as a plain View, separately from messageContainer, which is typed as a
     * LinearLayout.
     */
    public final View messageView;
    public final LinearLayout messageContainer;
    public final ImageView messageIcon;
    public final TextView messageTitle;
    public final TextView messageText;
    public final Button messageButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    /**
     * Arguments arrive in the order bind finds them, so adding a view means changing this list,
     * the fields and bind together.
     */
    private FragmentHomeBinding(LinearLayout rootView, Toolbar toolbar, ImageView locationButton, View searchButton, ImageView scanButton, ImageView notificationsButton, View notifications, TextView bonuses, ImageView cartButton, View messageView, LinearLayout messageContainer, ImageView messageIcon, TextView messageTitle, TextView messageText, Button messageButton, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.locationButton = locationButton;
        this.searchButton = searchButton;
        this.scanButton = scanButton;
        this.notificationsButton = notificationsButton;
        this.notifications = notifications;
        this.bonuses = bonuses;
        this.cartButton = cartButton;
        this.messageView = messageView;
        this.messageContainer = messageContainer;
        this.messageIcon = messageIcon;
        this.messageTitle = messageTitle;
        this.messageText = messageText;
        this.messageButton = messageButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; the view is attached below
        // only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every step sets id before searching, so the thrown message always names the first view not
     * found; e.g. a layout without cart_button fails with R.id.cart_button even if later views are
     * also missing.
     */
    public static FragmentHomeBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        // findChildViewById searches only the descendants of rootView, and returns null when the
        // root is not a ViewGroup, so that case fails on this first check.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.location_button;
        ImageView locationButton = ViewBindings.findChildViewById(rootView, id);
        if (locationButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.search_button;
        // The plain View type accepts any view found under this id; typed fields such as
        // scanButton below throw ClassCastException on a class mismatch.
        View searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.scan_button;
        ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
        if (scanButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.notifications_button;
        ImageView notificationsButton = ViewBindings.findChildViewById(rootView, id);
        if (notificationsButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.notifications;
        View notifications = ViewBindings.findChildViewById(rootView, id);
        if (notifications == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bonuses;
        TextView bonuses = ViewBindings.findChildViewById(rootView, id);
        if (bonuses == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cart_button;
        ImageView cartButton = ViewBindings.findChildViewById(rootView, id);
        if (cartButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.message_view;
        View messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.message_container;
        // The assignment casts to LinearLayout, so a different container class under
        // message_container throws ClassCastException rather than returning null.
        LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
        if (messageContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.message_icon;
        ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
        if (messageIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.message_title;
        TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
        if (messageTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.message_text;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.message_button;
        Button messageButton = ViewBindings.findChildViewById(rootView, id);
        if (messageButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        // R.id.recycler_view is shared with other layouts, but the search stays inside this root.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All sixteen children are non-null here; the root must be a LinearLayout or this cast
        // throws.
        return new FragmentHomeBinding((LinearLayout) rootView, toolbar, locationButton, searchButton, scanButton, notificationsButton, notifications, bonuses, cartButton, messageView, messageContainer, messageIcon, messageTitle, messageText, messageButton, swipeRefresh, recyclerView);
    }
}
