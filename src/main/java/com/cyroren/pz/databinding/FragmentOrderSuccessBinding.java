/*
 * Binds fragment_order_success, a LinearLayout root holding two RecyclerViews. inflate builds the
 * layout and passes its root to bind, which resolves firstList and then secondList and wraps them
 * with the cast root. Each lookup throws a NullPointerException naming its own id at once, so
 * secondList is searched only once firstList exists.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_order_success.xml.
 */
public final class FragmentOrderSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    private FragmentOrderSuccessBinding(LinearLayout rootView, RecyclerView firstList, RecyclerView secondList) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrderSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false defers attaching to the addView call below. parent is still passed so the root
        // gets layout params that fit parent.
        View root = inflater.inflate(R.layout.fragment_order_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderSuccessBinding bind(View rootView) {
        int id;
        id = R.id.firstList;
        RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
        if (firstList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // id is reassigned before the lookup so that a failure message names secondList rather
        // than firstList.
        id = R.id.secondList;
        RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
        if (secondList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new FragmentOrderSuccessBinding((LinearLayout) rootView, firstList, secondList);
    }
}
