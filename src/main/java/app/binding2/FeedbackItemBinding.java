package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class FeedbackItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView addToReminder;
    public final TextView errorInDescription;
    public final TextView feedback;

    public FeedbackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addToReminder, @NonNull TextView errorInDescription, @NonNull TextView feedback) {
        this.rootView = rootView;
        this.addToReminder = addToReminder;
        this.errorInDescription = errorInDescription;
        this.feedback = feedback;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
