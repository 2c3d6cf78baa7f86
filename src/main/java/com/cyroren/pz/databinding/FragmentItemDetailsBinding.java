/*
 * Holds the item details views under a FrameLayout root: a RecyclerView, a controls container,
 * minus and plus buttons, a cart counter container, an in-cart label and a buy button. bind
 * resolves the seven children in declaration order, throws on the first one missing, and only then
 * builds the binding. inflate is a thin wrapper that inflates the layout and calls bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_item_details.xml.
 */
public final class FragmentItemDetailsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final LinearLayout controlsContainer;
    public final ImageButton minus;
    public final LinearLayout cartCounter;
    public final ImageButton plus;
    public final TextView inCartText;
    public final AppCompatButton buy;

    /**
     * Arguments are positional, and the two LinearLayouts and the two ImageButtons share types, so
     * swapping minus and plus, or controlsContainer and cartCounter, in bind's call would still
     * compile.
     */
    private FragmentItemDetailsBinding(FrameLayout rootView, RecyclerView recyclerView, LinearLayout controlsContainer, ImageButton minus, LinearLayout cartCounter, ImageButton plus, TextView inCartText, AppCompatButton buy) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.controlsContainer = controlsContainer;
        this.minus = minus;
        this.cartCounter = cartCounter;
        this.plus = plus;
        this.inCartText = inCartText;
        this.buy = buy;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with parent.addView
     * after a detached inflation.
     */
    public static FragmentItemDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the same order as the fields; if both plus and buy are absent, for example,
     * the exception names plus because its check comes first.
     */
    public static FragmentItemDetailsBinding bind(View rootView) {
        int id;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.controlsContainer;
        LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
        if (controlsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.minus;
        ImageButton minus = ViewBindings.findChildViewById(rootView, id);
        if (minus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cartCounter;
        LinearLayout cartCounter = ViewBindings.findChildViewById(rootView, id);
        if (cartCounter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.plus;
        ImageButton plus = ViewBindings.findChildViewById(rootView, id);
        if (plus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.inCartText;
        TextView inCartText = ViewBindings.findChildViewById(rootView, id);
        if (inCartText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buy;
        // Typed as AppCompatButton, so the layout's buy element must be that class or a subclass,
        // otherwise the implicit cast at this assignment throws.
        AppCompatButton buy = ViewBindings.findChildViewById(rootView, id);
        if (buy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all seven lookups succeeded; the root cast requires a FrameLayout at
        // the top of the layout.
        return new FragmentItemDetailsBinding((FrameLayout) rootView, recyclerView, controlsContainer, minus, cartCounter, plus, inCartText, buy);
    }
}
