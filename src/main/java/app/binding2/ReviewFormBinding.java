/*
 * Holds a review form's views: name and review inputs, a rating bar, a confirm button, a progress
 * bar and an agreement text, under the LinearLayout root that getRoot returns. The constructor
 * copies each argument into its final field and does nothing else.
 */
package app.binding2;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.whinc.widget.ratingbar.RatingBar;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ReviewFormBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView agreement;
    public final AppCompatButton confirm;
    public final EditText name;
    public final ProgressBar progress;
    /**
     * This RatingBar is com.whinc.widget.ratingbar.RatingBar from an imported library, not
     * android.widget.RatingBar as in RatingBinding and ReviewItemBinding, so code written against
     * the platform class does not carry over to it.
     */
    public final RatingBar ratingBar;
    public final EditText review;

    public ReviewFormBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement, @NonNull AppCompatButton confirm, @NonNull EditText name, @NonNull ProgressBar progress, @NonNull RatingBar ratingBar, @NonNull EditText review) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.confirm = confirm;
        this.name = name;
        this.progress = progress;
        this.ratingBar = ratingBar;
        this.review = review;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
