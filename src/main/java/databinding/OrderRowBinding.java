/*
 * Holds a row's views as final fields, each assigned once in the constructor, so code filling the
 * row reads them directly; getRoot hands the ConstraintLayout to ViewBinding users.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class OrderRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView back;
    public final AppCompatButton button;
    public final ImageView imgStatus;
    public final TextView text;
    public final TextView tvOrderId;

    public OrderRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back, @NonNull AppCompatButton button, @NonNull ImageView imgStatus, @NonNull TextView text, @NonNull TextView tvOrderId) {
        this.rootView = rootView;
        this.back = back;
        this.button = button;
        this.imgStatus = imgStatus;
        this.text = text;
        this.tvOrderId = tvOrderId;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
