package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class SubscribeDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final AppCompatButton subscribeButton;

    public SubscribeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull AppCompatButton subscribeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.subscribeButton = subscribeButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
