package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class FaqItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView answer;
    public final ImageView arrow;
    public final TextView question;

    public FaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer, @NonNull ImageView arrow, @NonNull TextView question) {
        this.rootView = rootView;
        this.answer = answer;
        this.arrow = arrow;
        this.question = question;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
