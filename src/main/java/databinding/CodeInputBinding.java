package databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class CodeInputBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button confirmEmail;
    public final TextInputEditText code;
    public final ProgressBar progress;

    public CodeInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmEmail, @NonNull TextInputEditText code, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.confirmEmail = confirmEmail;
        this.code = code;
        this.progress = progress;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
