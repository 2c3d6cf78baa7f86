/*
 * Holds the views of a card item, its title, body, date, image and an inner ConstraintLayout,
 * inside a CardView root passed in with them. It only stores and returns these views.
 */
package binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 19) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class PaymentTypesContinuation implements ViewBinding {
    public final CardView rootView;
    public final TextView body;
    public final TextView date;
    public final ImageView image;
    /**
     * An inner container, separate from the CardView that getRoot returns.
     */
    public final ConstraintLayout layout;
    public final TextView title;

    /**
     * title, body and date are all TextView, so the compiler cannot catch an order mismatch with
     * the caller.
     */
    public PaymentTypesContinuation(@NonNull CardView rootView, @NonNull TextView body, @NonNull TextView date, @NonNull ImageView image, @NonNull ConstraintLayout layout, @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.date = date;
        this.image = image;
        this.layout = layout;
        this.title = title;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
