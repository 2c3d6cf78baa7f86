/*
 * Holds the views of a tabbed list layout so that screens reach them through fields instead of
 * lookups. These views are a tab row, a list, a delivery button and a pickup button, plus the
 * group and the shadow view that go with the buttons. Each field is final and set once in the
 * constructor, and getRoot returns the constraint layout as the binding's root.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class TabbedListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View buttonBgShadow;
    /**
     * A ConstraintLayout Group: a visibility set on it applies to each view it references.
     */
    public final Group buttonGroup;
    public final AppCompatButton delivery;
    public final AppCompatButton pickup;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    /**
     * The arguments are positional, and delivery and pickup share a type, so swapping them still
     * compiles but binds each field to the other button.
     */
    public TabbedListBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonBgShadow, @NonNull Group buttonGroup, @NonNull AppCompatButton delivery, @NonNull AppCompatButton pickup, @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.buttonBgShadow = buttonBgShadow;
        this.buttonGroup = buttonGroup;
        this.delivery = delivery;
        this.pickup = pickup;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
