package ui

import android.util.Patterns
import android.widget.EditText
import com.cyroren.pz.R
import com.google.android.material.textfield.TextInputLayout

/** The e-mail check the forms (profile, certificate e-mail at checkout) run before they go on. */
object InputValidator {

    /**
     * True when the field holds a well-formed address. Otherwise the layout shows
     * error_email_not_valid and [onInvalid] runs (the forms move the focus to the field).
     */
    @JvmStatic
    fun validateEmailInput(input: EditText, layout: TextInputLayout, onInvalid: () -> Any?): Boolean {
        val valid = Patterns.EMAIL_ADDRESS.matcher(input.text.toString().trim()).matches()
        if (!valid) {
            layout.error = input.context.getString(R.string.error_email_not_valid)
            onInvalid()
        }
        return valid
    }
}
