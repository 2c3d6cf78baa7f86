package app.binding2;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class QrCodeDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton closeButton;
    public final ImageView qrCodeImage;
    public final TextView shareButton;

    public QrCodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull ImageView qrCodeImage, @NonNull TextView shareButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.qrCodeImage = qrCodeImage;
        this.shareButton = shareButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
