package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_items.xml.
 */
public final class FragmentItemsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout searchLayout;
    public final EditText searchInput;
    public final ImageView searchButton;
    public final ImageView clearIcon;
    public final ImageView micIcon;
    public final ImageView scanButton;
    public final ImageView favoriteIcon;
    public final ImageView helpIcon;
    public final CheckBox checkBox;
    public final RecyclerView recyclerView;

    private FragmentItemsBinding(LinearLayout rootView, LinearLayout searchLayout, EditText searchInput, ImageView searchButton, ImageView clearIcon, ImageView micIcon, ImageView scanButton, ImageView favoriteIcon, ImageView helpIcon, CheckBox checkBox, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.clearIcon = clearIcon;
        this.micIcon = micIcon;
        this.scanButton = scanButton;
        this.favoriteIcon = favoriteIcon;
        this.helpIcon = helpIcon;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentItemsBinding bind(View rootView) {
        int id;
        id = R.id.search_layout;
        LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.search_input;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.search_button;
        ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.clear_icon;
        ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
        if (clearIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mic_icon;
        ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
        if (micIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.scan_button;
        ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
        if (scanButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.favorite_icon;
        ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
        if (favoriteIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.help_icon;
        ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
        if (helpIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.check_box;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentItemsBinding((LinearLayout) rootView, searchLayout, searchInput, searchButton, clearIcon, micIcon, scanButton, favoriteIcon, helpIcon, checkBox, recyclerView);
    }
}
