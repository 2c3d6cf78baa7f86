/*
 * Holds the medicine screen's views: add and search buttons, an empty-state layout, and a tab bar
 * with its ViewPager2 pager. The class only stores the references it is given. It does not wire
 * the tabs to the pager or change the visibility of the empty layout.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class MedicineTabsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton addMedicine;
    /**
     * This is a second ConstraintLayout beside the root, so don't confuse the two when choosing
     * which view to attach.
     */
    public final ConstraintLayout emptyView;
    public final AppCompatButton searchMedicine;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public MedicineTabsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton addMedicine, @NonNull ConstraintLayout emptyView, @NonNull AppCompatButton searchMedicine, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.addMedicine = addMedicine;
        this.emptyView = emptyView;
        this.searchMedicine = searchMedicine;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
