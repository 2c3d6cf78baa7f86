/*
 * Holds a rating prompt's views: a rate button, a close image, a platform RatingBar and a
 * thank-you text, under the ConstraintLayout root that getRoot returns. The constructor stores
 * each argument unchanged.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.RatingBar;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class RatingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton buttonRate;
    public final ImageView close;
    /**
     * This is android.widget.RatingBar from the platform, a different class from the library
     * RatingBar that ReviewFormBinding imports under the same simple name.
     */
    public final RatingBar ratingBar;
    public final TextView thanksForRate;

    public RatingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonRate, @NonNull ImageView close, @NonNull RatingBar ratingBar, @NonNull TextView thanksForRate) {
        this.rootView = rootView;
        this.buttonRate = buttonRate;
        this.close = close;
        this.ratingBar = ratingBar;
        this.thanksForRate = thanksForRate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
