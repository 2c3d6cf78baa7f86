package app.binding2;

import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.ErrorTextInputLayout;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class EmailInputBinding implements ViewBinding {
    public final CardView rootView;
    public final EditText email;
    public final ErrorTextInputLayout emailInput;

    public EmailInputBinding(@NonNull CardView rootView, @NonNull EditText email, @NonNull ErrorTextInputLayout emailInput) {
        this.rootView = rootView;
        this.email = email;
        this.emailInput = emailInput;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
