/*
 * Holds already-found views of the card number form: the root ConstraintLayout, the number field
 * and its input layout, the confirm button, a progress bar and the scan text. It has no bind or
 * inflate; the caller looks the views up and passes them in, and getRoot returns the
 * ConstraintLayout given first.
 */
package binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.ErrorTextInputLayout;

/**
 * Binding built by app.home2.ViewBinder (case 25) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class CardNumberBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText cardNumberEditText;
    public final ErrorTextInputLayout cardNumberInput;
    public final AppCompatButton confirmButton;
    public final ProgressBar progressBar;
    public final TextView scan;

    public CardNumberBinding(@NonNull ConstraintLayout rootView, @NonNull EditText cardNumberEditText, @NonNull ErrorTextInputLayout cardNumberInput, @NonNull AppCompatButton confirmButton, @NonNull ProgressBar progressBar, @NonNull TextView scan) {
        this.rootView = rootView;
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberInput = cardNumberInput;
        this.confirmButton = confirmButton;
        this.progressBar = progressBar;
        this.scan = scan;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
