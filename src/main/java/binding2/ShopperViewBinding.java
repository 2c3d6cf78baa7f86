/*
 * Wraps the cart counter layout. inflate creates it and passes the root to bind, which requires
 * the add, count and remove children and fails with a NullPointerException naming the first
 * missing one. The same root ConstraintLayout is stored both as rootView and as container, so
 * edits made through container apply to the root itself.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding of shopper_view.xml, the cart counter com.cyroren.pz.ui.widget.ShopperView inflates into
 * itself: the add and remove buttons and the count, inside the container its ConstraintSet edits.
 */
public final class ShopperViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView add;
    public final ConstraintLayout container;
    public final TextView count;
    public final ImageView remove;

    private ShopperViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
            @NonNull ConstraintLayout container, @NonNull TextView count, @NonNull ImageView remove) {
        this.rootView = rootView;
        this.add = add;
        this.container = container;
        this.count = count;
        this.remove = remove;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShopperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that bind gets the layout's own root. With
        // attachToParent true the parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.shopper_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopperViewBinding bind(@NonNull View rootView) {
        int id = R.id.add;
        ImageView add = ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only if the previous view was found, and the assignment inside the call
        // moves id to the ID being searched. For example, if add is found and count is missing,
        // count is null, remove stays null without a lookup, and id equals R.id.count, so the
        // message names count.
        TextView count = add == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.count);
        ImageView remove = count == null ? null : ViewBindings.findChildViewById(rootView, id = R.id.remove);
        // A null remove covers all three failures, because any earlier miss leaves every later
        // view null.
        if (remove == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it only
        // runs after all three children are found.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // The root is passed twice, so rootView and container are the same view.
        return new ShopperViewBinding(container, add, container, count, remove);
    }
}
