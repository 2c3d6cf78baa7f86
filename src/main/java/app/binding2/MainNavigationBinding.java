/*
 * Holds a main screen's views: a ConstraintLayout root, a BottomNavigationView, a CardView and an
 * ImageView, all passed to the constructor. Unlike most bindings here, getRoot is declared to
 * return ConstraintLayout, a covariant override of ViewBinding's View, so callers get the layout
 * type without casting.
 */
package app.binding2;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavigationBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final CardView cardView;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;

    public MainNavigationBinding(ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView, CardView cardView, ImageView imageView) {
        this.rootLayout = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
