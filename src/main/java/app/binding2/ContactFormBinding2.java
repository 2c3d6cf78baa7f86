/*
 * Exposes a form rooted in a LinearLayout as final fields: four EditTexts, four
 * ErrorTextInputLayouts, a send button and a ProgressBar. getRoot returns the LinearLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.ErrorTextInputLayout;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class ContactFormBinding2 implements ViewBinding {
    /**
     * The container a caller attaches; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final AppCompatButton buttonSend;
    /**
     * The four layouts and the four EditTexts come in separate groups rather than in pairs, with
     * progress placed between the phone and question layouts. Matching email, name, phone and
     * question across the groups therefore rests on argument order alone.
     */
    public final ErrorTextInputLayout emailInput;
    public final ErrorTextInputLayout nameInput;
    public final ErrorTextInputLayout phoneInput;
    public final ProgressBar progress;
    public final ErrorTextInputLayout questionInput;
    public final EditText tvEmail;
    public final EditText tvName;
    public final EditText tvPhone;
    public final EditText tvQuestion;

    /**
     * Plain assignment. Eleven arguments, eight of them sharing just two types, so a misordered
     * call compiles and silently swaps views.
     */
    public ContactFormBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonSend, @NonNull ErrorTextInputLayout emailInput, @NonNull ErrorTextInputLayout nameInput, @NonNull ErrorTextInputLayout phoneInput, @NonNull ProgressBar progress, @NonNull ErrorTextInputLayout questionInput, @NonNull EditText tvEmail, @NonNull EditText tvName, @NonNull EditText tvPhone, @NonNull EditText tvQuestion) {
        this.rootView = rootView;
        this.buttonSend = buttonSend;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.progress = progress;
        this.questionInput = questionInput;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvQuestion = tvQuestion;
    }

    /**
     * The LinearLayout return type spares callers a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
