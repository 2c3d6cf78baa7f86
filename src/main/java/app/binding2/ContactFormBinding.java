/*
 * Wraps a card holding three EditTexts, each with an ErrorTextInputLayout, as final fields;
 * getRoot returns the CardView.
 */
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
public final class ContactFormBinding implements ViewBinding {
    public final CardView rootView;
    public final EditText email;
    public final ErrorTextInputLayout emailInput;
    public final EditText name;
    public final ErrorTextInputLayout nameInput;
    public final EditText phone;
    public final ErrorTextInputLayout phoneInput;

    /**
     * Arguments alternate EditText and its ErrorTextInputLayout, in email, name, phone order;
     * keeping that order keeps each field matched with its layout.
     */
    public ContactFormBinding(@NonNull CardView rootView, @NonNull EditText email, @NonNull ErrorTextInputLayout emailInput, @NonNull EditText name, @NonNull ErrorTextInputLayout nameInput, @NonNull EditText phone, @NonNull ErrorTextInputLayout phoneInput) {
        this.rootView = rootView;
        this.email = email;
        this.emailInput = emailInput;
        this.name = name;
        this.nameInput = nameInput;
        this.phone = phone;
        this.phoneInput = phoneInput;
    }

    /**
     * Returns the CardView type so no cast is needed.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
