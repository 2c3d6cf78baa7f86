/*
 * Holds one review card's views: author, date and body text, a platform rating bar and an inner
 * ConstraintLayout container, with the CardView root that getRoot returns. The constructor only
 * stores its arguments.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ReviewItemBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView author;
    public final ConstraintLayout container;
    public final TextView date;
    /**
     * Named in full as android.widget.RatingBar, so it needs no import and cannot clash with
     * another class called RatingBar.
     */
    public final android.widget.RatingBar ratingBar;
    /**
     * MaterialTextView from the Material library, a TextView subclass, holds the review body.
     */
    public final MaterialTextView text;

    public ReviewItemBinding(@NonNull CardView rootView, @NonNull TextView author, @NonNull ConstraintLayout container, @NonNull TextView date, @NonNull android.widget.RatingBar ratingBar, @NonNull MaterialTextView text) {
        this.rootView = rootView;
        this.author = author;
        this.container = container;
        this.date = date;
        this.ratingBar = ratingBar;
        this.text = text;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
