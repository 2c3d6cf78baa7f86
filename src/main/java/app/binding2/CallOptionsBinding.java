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
public final class CallOptionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView call;
    public final TextView chat;
    public final TextView feedback;
    public final ImageView close;

    public CallOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView call, @NonNull TextView chat, @NonNull TextView feedback, @NonNull ImageView close) {
        this.rootView = rootView;
        this.call = call;
        this.chat = chat;
        this.feedback = feedback;
        this.close = close;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
