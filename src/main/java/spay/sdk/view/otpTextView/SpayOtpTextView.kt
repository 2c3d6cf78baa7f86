/*
 * The SPay SDK's one-time-code input: a row of code cells (app.payment.OtpTextView, each styled by
 * this view's SpayOtpTextView attributes) over one input field that takes the digits; the cells
 * show what the field holds. The field keeps digits only (app.ui.NameInputFilter, mode 1) and no
 * more than [length] of them; its focus marks the cell the next digit goes to
 * (app.checkout.FocusChangeDispatcher, branch 3). Once the view is on screen the field asks for
 * focus and the keyboard (app.async2.DispatchTask, kind 17). The screen hears of the code through
 * its SpayOtpListener.
 */
package spay.sdk.view.otpTextView

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.async2.DispatchTask
import app.checkout.FocusChangeDispatcher
import app.payment.OtpTextView
import app.ui.NameInputFilter
import payment.ThemeChangeListener
import spay.sdk.R

/** What the OTP screen hears from its code input. */
interface SpayOtpListener {
    /** The code's text changed (a digit typed, deleted or pasted). */
    fun onOtpChanged(otp: String)

    /** Every cell holds a digit: the code is entered. */
    fun onOtpComplete(otp: String)
}

open class SpayOtpTextView(context: Context, private val attrs: AttributeSet) :
    FrameLayout(context, attrs), ThemeChangeListener {

    /** The field the digits are typed into; it draws nothing itself, the cells show its text. */
    val otpInput: EditText

    private val cellRow: LinearLayout
    private val cells = ArrayList<OtpTextView>()
    private var spayOtpListener: SpayOtpListener? = null

    /** How many digits the code has: one cell each (the layout's android:maxLength, else 6). */
    var length: Int = DEFAULT_LENGTH
        set(value) {
            field = value
            otpInput.filters = arrayOf(NameInputFilter(1), InputFilter.LengthFilter(value))
            buildCells()
        }

    /** The code as entered so far. */
    val otp: String
        get() = otpInput.text?.toString().orEmpty()

    init {
        val lengthAttr = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLength))
        val layoutLength = lengthAttr.getInt(0, DEFAULT_LENGTH)
        lengthAttr.recycle()

        otpInput = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            isCursorVisible = false
            background = null
            setTextColor(context.getColor(R.color.spay_transparent))
            onFocusChangeListener = FocusChangeDispatcher(this@SpayOtpTextView, 3)
        }
        // The field lies under the cells and fills the view, so a touch on any cell reaches it.
        addView(otpInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        cellRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        addView(cellRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        otpInput.addTextChangedListener(object : TextWatcher {
            private var before = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                before = s?.toString().orEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                showText(before, text)
                spayOtpListener?.onOtpChanged(text)
                if (text.length == length) spayOtpListener?.onOtpComplete(text)
            }
        })

        length = layoutLength
    }

    fun setSpayOtpListener(listener: SpayOtpListener?) {
        spayOtpListener = listener
    }

    /** Gives the field focus and brings up the keyboard, once the current frame is done. */
    fun requestFocusOTP() {
        post(DispatchTask(17, this, otpInput))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestFocusOTP()
    }

    /** The cells take the current theme's backgrounds and bar colours again. */
    override fun onThemeChanged() {
        cells.forEach { it.setViewState(it.currentState) }
    }

    private fun buildCells() {
        cellRow.removeAllViews()
        cells.clear()
        val height = resources.getDimensionPixelSize(R.dimen.spay_otp_cell_height)
        val spacing = resources.getDimensionPixelSize(R.dimen.spay_8dp)
        repeat(length) { index ->
            val cell = OtpTextView(context, attrs)
            // The cell reads this view's attributes for its style; the view's id stays this view's.
            cell.id = View.NO_ID
            val params = LinearLayout.LayoutParams(0, height, 1f)
            if (index > 0) params.marginStart = spacing
            cellRow.addView(cell, params)
            cells.add(cell)
        }
        val text = otp.take(length)
        if (text != otp) otpInput.setText(text)
        showText("", text)
    }

    /** Shows [text] in the cells, updating those whose digit changed since [before]. */
    private fun showText(before: String, text: String) {
        val deleted = text.length < before.length
        cells.forEachIndexed { index, cell ->
            val value = text.getOrNull(index)?.toString().orEmpty()
            if (value != before.getOrNull(index)?.toString().orEmpty()) {
                OtpTextView.setOtpText(
                    cell,
                    value,
                    show = !deleted && index == text.length - 1,
                    isActive = index == text.length,
                    delete = deleted,
                )
            }
        }
        updateStates(otpInput.hasFocus())
    }

    /** With focus, the cell the next digit goes to is active and the others are not; without, none is. */
    private fun updateStates(hasFocus: Boolean) {
        val next = minOf(otp.length, length - 1)
        cells.forEachIndexed { index, cell ->
            cell.setViewState(
                if (hasFocus && index == next) OtpTextView.ViewState.ACTIVE else OtpTextView.ViewState.USED
            )
        }
    }

    companion object {
        private const val DEFAULT_LENGTH = 6

        /** The field's focus changed: the cells show whether it takes digits and where. */
        @JvmStatic
        fun a(otpView: SpayOtpTextView, view: View, hasFocus: Boolean) {
            otpView.updateStates(hasFocus)
        }

        /** The field's filter step: only digits are kept (null keeps the source as it is). */
        @JvmStatic
        fun a(src: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val digits = src.subSequence(start, end).filter { it.isDigit() }
            return if (digits.length == end - start) null else digits
        }
    }
}
