package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class BankItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView bankName;
    public final AppCompatImageView logo;

    public BankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bankName, @NonNull AppCompatImageView logo) {
        this.rootView = rootView;
        this.bankName = bankName;
        this.logo = logo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
