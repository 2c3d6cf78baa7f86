/*
 * Ties a LinearLayout-rooted layout to typed fields: a RecyclerView and two Buttons. The inflate
 * overloads inflate the layout and delegate to bind, which checks the three IDs in turn and only
 * then constructs the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for dialog_filter.xml, the filter sheet (app.ui.filter.FilterDialogFragment).
 */
public final class DialogFilterBinding implements ViewBinding {
    /**
     * Private; callers get the root through getRoot.
     */
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Button resetButton;
    public final Button confirmButton;

    /**
     * Private, so every instance passes through bind's checks.
     */
    private DialogFilterBinding(LinearLayout rootView, RecyclerView recyclerView, Button resetButton,
            Button confirmButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.resetButton = resetButton;
        this.confirmButton = confirmButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view gets no parent and is not attached.
     */
    public static DialogFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false still lets it supply layout params, while inflate
        // returns the root itself; attaching is then done by hand.
        View root = inflater.inflate(R.layout.dialog_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks are nested, and id holds the ID of the latest lookup. If recyclerView is found
     * but resetButton is not, the message names resetButton, not recyclerView.
     */
    public static DialogFilterBinding bind(View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.resetButton;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton != null) {
                id = R.id.confirmButton;
                Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    return new DialogFilterBinding((LinearLayout) rootView, recyclerView, resetButton, confirmButton);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the readable name of
        // whatever ID id holds at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
