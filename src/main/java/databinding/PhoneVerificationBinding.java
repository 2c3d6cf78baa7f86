/*
 * Holds the views of a code-entry form (confirm button, code field and its input layout, progress
 * bar and texts) as final fields assigned once, so screen code reads them directly; getRoot
 * returns the ConstraintLayout.
 */
package databinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cyroren.pz.ui.widget.verificationcode.VerificationCodeEditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class PhoneVerificationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton confirm;
    public final TextView needHelp;
    public final ProgressBar progress;
    public final TextView resendCode;
    public final TextView resendCodeLabel;
    public final TextView sentPhoneNumber;
    /**
     * The editable code field and the TextInputLayout around it are separate references; the
     * layout is the one that draws a label or error around the field.
     */
    public final VerificationCodeEditText verification;
    public final TextInputLayout verificationInput;

    /**
     * Children follow the alphabetical order of their names; resendCode, resendCodeLabel and
     * sentPhoneNumber are adjacent TextViews, so passing them in another order compiles yet binds
     * each name to the wrong view.
     */
    public PhoneVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton confirm, @NonNull TextView needHelp, @NonNull ProgressBar progress, @NonNull TextView resendCode, @NonNull TextView resendCodeLabel, @NonNull TextView sentPhoneNumber, @NonNull VerificationCodeEditText verification, @NonNull TextInputLayout verificationInput) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.needHelp = needHelp;
        this.progress = progress;
        this.resendCode = resendCode;
        this.resendCodeLabel = resendCodeLabel;
        this.sentPhoneNumber = sentPhoneNumber;
        this.verification = verification;
        this.verificationInput = verificationInput;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
