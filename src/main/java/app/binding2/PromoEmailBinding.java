/*
 * Holds the views of a promo e-mail form: an EditText with its ErrorTextInputLayout wrapper, a
 * progress bar and two text views, plus the ConstraintLayout root that getRoot returns. The
 * constructor copies its arguments into the final fields and does nothing else.
 */
package app.binding2;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.ErrorTextInputLayout;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class PromoEmailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText email;
    /**
     * ErrorTextInputLayout from the app's widget package, stored as that type so its own members
     * need no cast.
     */
    public final ErrorTextInputLayout emailInput;
    public final ProgressBar progress;
    public final TextView promoEmail;
    public final TextView sendAgain;

    public PromoEmailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email, @NonNull ErrorTextInputLayout emailInput, @NonNull ProgressBar progress, @NonNull TextView promoEmail, @NonNull TextView sendAgain) {
        this.rootView = rootView;
        this.email = email;
        this.emailInput = emailInput;
        this.progress = progress;
        this.promoEmail = promoEmail;
        this.sendAgain = sendAgain;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
