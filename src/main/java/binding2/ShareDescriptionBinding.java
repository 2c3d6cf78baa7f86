package binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 21) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class ShareDescriptionBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView body;
    public final AppCompatButton shareButton;
    public final TextView title;

    public ShareDescriptionBinding(@NonNull NestedScrollView rootView, @NonNull TextView body, @NonNull AppCompatButton shareButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.shareButton = shareButton;
        this.title = title;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
