/*
 * A phone-number input field that limits typed input to digits and caps the text at 16 characters.
 * It hands text changes to a MultiTextWatcher and key events to onDeleteKey. When backspace is
 * pressed right after a non-digit, onDeleteKey sets the separatorDeleted flag and moves the cursor
 * in front of that character. The companion's formatPhone is a pure function that rebuilds any
 * string's digits as "+7 XXX XXX-XX-XX", independent of the view state.
 */
package spay.sdk.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

import app.ui.MultiTextWatcher

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy

class PhoneNumberCompositeView : SPayEditText {
    var ignoreChanges = false

    /**
     * Set to true by onDeleteKey when backspace lands just after a non-digit; nothing in this
     * class resets it.
     */
    var separatorDeleted = false

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        PayStrategy.PayWithPhoneNumber(SPaymentTool.CARDS)
        // 16 is exactly the length of the formatted form: "+7", 10 digits and 4 separators, as in
        // "+7 912 345-67-89".
        filters = arrayOf(InputFilter.LengthFilter(16))
        inputType = InputType.TYPE_CLASS_PHONE
        // Keyboard input is restricted to the ten digits.
        keyListener = DigitsKeyListener.getInstance("0123456789")
        addTextChangedListener(
            MultiTextWatcher(
                this,
                8
            )
        )
        installKeyListener()
    }

    fun installKeyListener() {
        // onDeleteKey only adjusts the cursor and flag; when it returns false, the key falls
        // through to the view's default handling.
        setOnKeyListener { v, keyCode, event ->
            if (onDeleteKey(this, v, keyCode, event)) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    fun setPayStrategy(strategy: PayStrategy) {
        // A PayWithPhoneNumber strategy gets TYPE_NULL and every other strategy gets
        // TYPE_CLASS_NUMBER, replacing the TYPE_CLASS_PHONE set in the constructor.
        inputType = when (strategy) {
            is PayStrategy.PayWithPhoneNumber -> InputType.TYPE_NULL
            else -> InputType.TYPE_CLASS_NUMBER
        }
    }

    companion object {
        // On backspace right after a separator, moves the cursor in front of it instead of deleting it
        private fun onDeleteKey(
            it: PhoneNumberCompositeView,
            v: View?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL && event!!.action == KeyEvent.ACTION_DOWN) {
                // A cursor at 0, or -1 when there is no selection, has no character before it, so
                // the key is left alone.
                val startPosition = it.selectionStart.takeIf { position -> position > 0 }
                    ?: return false

                val char = it.text?.get(startPosition - 1)
                // Example: in "+7 912" with the cursor at 3, the char is the space, so the cursor
                // moves to 2 and the default backspace then acts on the text in front of the
                // separator.
                if (char != null && !char.isDigit()) {
                    it.separatorDeleted = true
                    it.setSelection(startPosition - 1)
                }
            }

            return false
        }

        // Formats the digits of the input as "+7 XXX XXX-XX-XX"
        fun formatPhone(phone: String): String {
            val numberBuilder = StringBuilder()

            // Keeps only digits, so "+7 (912) 345-67-89" becomes "79123456789".
            phone.forEach { char ->
                if (char.isDigit()) numberBuilder.append(char)
            }

            val number = numberBuilder.toString()

            var current = 0
            // Removes at most one leading 7 so it is not repeated after the "+7" prefix, then
            // keeps 10 digits: "79123456789" gives "9123456789", while "89123456789" keeps its 8
            // and becomes "8912345678".
            val trimmedNumber = number.removePrefix("7").take(10)

            val builder = StringBuilder("+7")

            trimmedNumber.forEach { number ->
                when (current++) {
                    0 -> builder.append(" ").append(number)
                    3 -> builder.append(" ").append(number)
                    6 -> builder.append("-").append(number)
                    8 -> builder.append("-").append(number)
                    else -> builder.append(number)
                }
            }
            return builder.toString()
        }

    }
}
