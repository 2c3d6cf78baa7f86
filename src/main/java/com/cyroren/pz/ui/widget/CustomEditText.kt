package com.cyroren.pz.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The address form's text field with an error state: setError(true) marks it (shown through the
 * activated state of its background), a later edit or a valid submit clears it with setError(false).
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun setError(isError: Boolean) {
        isActivated = isError
    }
}
