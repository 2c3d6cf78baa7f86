/*
 * Implements one OTP digit cell: a FrameLayout that holds a centred TextView and, optionally, a
 * bar View along the bottom, all styled from SpayOtpTextView attributes read in init. setViewState
 * records a ViewState value and swaps the bar colour and the cell background to match.
 * tintBackground recolours the TextView's background, either from an explicit colour or from the
 * recorded state. The static setOtpText either writes the digit as plain text or, when hideOtp is
 * set, shows masked drawables, and can briefly reveal the digit before masking it again 300 ms
 * later on the main looper. init must run first, because it fills every field these methods read.
 */
package app.payment

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import spay.sdk.R
import app.chat.util.AppUtils

class OtpTextView(context: Context, val attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Created in init and laid out over the whole cell; setOtpText writes the digit or the masking
     * drawable here.
     */
    val textView: TextView
    /**
     * Stays null unless spay_bar_enabled is true, so the state changes recolour the bar only when
     * it exists.
     */
    private var bar: View? = null

    /**
     * When true, setOtpText shows drawables instead of plain digits.
     */
    private var hideOtp: Boolean = false
    private var hideOtpDrawable: Int = 0
    private var hideOtpErrorDrawable: Int = 0
    private var transparentColor: Int = 0
    private var errorPinDrawable: Int = 0

    /**
     * Holds one of the ViewState constants and starts at 0 (USED) until setViewState is called;
     * tintBackground reads it when no colour is passed.
     */
    var currentState = 0
        private set

    private var textColor = 0

    /**
     * Resource ids of the cell background for each state, each falling back to
     * spay_otp_box_background.
     */
    private var boxActiveBackground = 0
    private var boxInactiveBackground = 0
    private var boxSuccessBackground = 0
    private var boxErrorBackground = 0
    /**
     * ARGB bar colours applied by setViewState.
     */
    private var activeBarColor = 0
    private var inactiveBarColor = 0
    private var errorBarColor = 0
    private var successBarColor = 0

    /**
     * A null color picks one from currentState: SUCCESS gives the hint colour, ERROR gives the
     * error text colour, and USED, ACTIVE or any other value gives the input text colour. Nothing
     * happens when the TextView has no background.
     */
    fun tintBackground(color: Int?) {
        val background = textView?.background
        if (background != null) {
            val color = color ?: when (currentState) {
                ViewState.SUCCESS -> context.resources.getColor(
                    spay.sdk.R.color.spay_otp_code_input_hint_color,
                    null
                )
                ViewState.ERROR -> context.resources.getColor(
                    spay.sdk.R.color.spay_otp_code_error_text_color,
                    null
                )
                else -> context.resources.getColor(
                    spay.sdk.R.color.spay_otp_code_input_text_color,
                    null
                )
            }
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views using the same resource.
            val wrapDrawable = DrawableCompat.wrap(background.mutate())
            DrawableCompat.setTint(wrapDrawable, color)
            textView?.background = wrapDrawable
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpayOtpTextView, 0, 0)
        // 2dp is truncated to whole pixels; for example, density 2.625 gives 5.25, which becomes
        // 5.
        val defaultBarHeight: Float =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                getContext().resources.displayMetrics
            )
                .toInt().toFloat()
        // 24dp is truncated to whole pixels, giving 72 px at density 3.
        val defaultTextSize: Float =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                getContext().resources.displayMetrics
            )
                .toInt().toFloat()
        textColor =
            typedArray.getColor(
                R.styleable.SpayOtpTextView_android_textColor,
                ResourcesCompat.getColor(
                    context.resources,
                    spay.sdk.R.color.spay_otp_code_input_text_color,
                    null
                )
            )
        val barHeight: Float =
            typedArray.getDimension(R.styleable.SpayOtpTextView_spay_bar_height, defaultBarHeight)
        var barMargin: Float =
            typedArray.getDimension(R.styleable.SpayOtpTextView_spay_bar_margin, AppUtils.dpToPx(0, context).toFloat())
        // getDimension returns its default unconverted, so an unset side margin is 2 pixels, not
        // 2dp.
        var leftMargin: Float =
            typedArray.getDimension(R.styleable.SpayOtpTextView_spay_bar_margin_left, 2f)
        var rightMargin: Float =
            typedArray.getDimension(R.styleable.SpayOtpTextView_spay_bar_margin_right, 2f)
        var bottomMargin: Float =
            typedArray.getDimension(R.styleable.SpayOtpTextView_spay_bar_margin_bottom, 2f)
        var topMargin: Float =
            typedArray.getDimension(R.styleable.SpayOtpTextView_spay_bar_margin_top, 2f)

        hideOtp = typedArray.getBoolean(R.styleable.SpayOtpTextView_spay_hide_otp, false)
        hideOtpDrawable = typedArray.getResourceId(
            R.styleable.SpayOtpTextView_spay_hide_otp_drawable, spay.sdk.R.drawable.spay_masked_pin
        )
        hideOtpErrorDrawable =
            typedArray.getResourceId(R.styleable.SpayOtpTextView_spay_hide_otp_error_drawable, spay.sdk.R.drawable.spay_pin
            )
        transparentColor = context.resources.getColor(spay.sdk.R.color.spay_transparent, null)
        errorPinDrawable = typedArray.getResourceId(
            R.styleable.SpayOtpTextView_spay_hide_otp_error_drawable,
            spay.sdk.R.drawable.spay_error_pin
        )

        val barEnabled: Boolean = typedArray.getBoolean(R.styleable.SpayOtpTextView_spay_bar_enabled, false)
        val textSize: Float =
            typedArray.getDimension(R.styleable.SpayOtpTextView_spay_otp_text_size, defaultTextSize)
        val typefaceName: String? = typedArray.getString(R.styleable.SpayOtpTextView_spay_text_typeface)

        // Each per-state background below falls back to this one, which itself defaults to the
        // transparent colour resource.
        val boxBg = typedArray.getResourceId(R.styleable.SpayOtpTextView_spay_otp_box_background, spay.sdk.R.color.spay_transparent)
        boxActiveBackground = typedArray.getResourceId(R.styleable.SpayOtpTextView_spay_otp_box_background_active, boxBg)
        boxInactiveBackground = typedArray.getResourceId(R.styleable.SpayOtpTextView_spay_otp_box_background_inactive, boxBg)
        boxSuccessBackground = typedArray.getResourceId(R.styleable.SpayOtpTextView_spay_otp_box_background_success, boxBg)
        boxErrorBackground = typedArray.getResourceId(R.styleable.SpayOtpTextView_spay_otp_box_background_error, boxBg)

        activeBarColor = typedArray.getColor(R.styleable.SpayOtpTextView_spay_bar_active_color, context.resources.getColor(spay.sdk.R.color.spay_main_text_color, null))
        inactiveBarColor = typedArray.getColor(R.styleable.SpayOtpTextView_spay_bar_inactive_color, context.resources.getColor(spay.sdk.R.color.spay_otp_code_input_hint_color, null))
        errorBarColor = typedArray.getColor(R.styleable.SpayOtpTextView_spay_bar_error_color, context.resources.getColor(spay.sdk.R.color.spay_otp_code_error_text_color, null))
        successBarColor = typedArray.getColor(R.styleable.SpayOtpTextView_spay_bar_success_color, context.resources.getColor(spay.sdk.R.color.spay_otp_code_input_text_color, null))

        // The cell starts with the common background; no state-specific one is applied until
        // setViewState runs.
        setBackgroundResource(boxBg)

        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }

        textView = TextView(getContext()).apply {
            gravity = Gravity.CENTER

            // The typeface name is an asset path; if loading fails, the stack trace is printed and
            // the default typeface is kept.
            if (typefaceName != null) {
                try {
                    typeface = Typeface.createFromAsset(context.assets, typefaceName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            textColor?.let {
                this.setTextColor(textColor)
            }
            textSize?.let {
                // The size comes from getDimension already in pixels, hence the PX unit.
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }
        addView(textView, layoutParams)

        if (barEnabled) {
            val p =
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    barHeight.toInt()
                ).apply {
                    gravity = Gravity.BOTTOM
                }
            // A non-zero barMargin overrides all four side margins; for example, barMargin 4f sets
            // left, right, top and bottom to 4.
            if (barMargin != 0F) {
                leftMargin = barMargin
                rightMargin = barMargin
                topMargin = barMargin
                bottomMargin = barMargin
            }
            p.leftMargin = leftMargin.toInt()
            p.rightMargin = rightMargin.toInt()
            p.bottomMargin = bottomMargin.toInt()
            p.topMargin = topMargin.toInt()
            // The bar is added after textView, so it draws above the text at the bottom edge.
            bar = View(context)

            addView(bar, p)
        }

        // Recycling must follow every attribute read, because the TypedArray cannot be read after
        // it.
        typedArray.recycle()
    }

    /**
     * A value other than the four ViewState constants updates currentState but leaves the colours
     * and background unchanged.
     */
    fun setViewState(state: Int) {
        currentState = state
        val barView = bar
        when (state) {
            ViewState.USED -> {
                barView?.setBackgroundColor(inactiveBarColor)
                setBackgroundResource(boxInactiveBackground)
            }
            ViewState.ACTIVE -> {
                barView?.setBackgroundColor(activeBarColor)
                setBackgroundResource(boxActiveBackground)
            }
            ViewState.SUCCESS -> {
                barView?.setBackgroundColor(successBarColor)
                setBackgroundResource(boxSuccessBackground)
            }
            ViewState.ERROR -> {
                barView?.setBackgroundColor(errorBarColor)
                setBackgroundResource(boxErrorBackground)
            }
        }
    }

    object ViewState {

        const val USED = 0
        const val ACTIVE = 1
        const val SUCCESS = 2
        const val ERROR = -1

    }

    companion object {
        /**
         * Bits 1, 2 and 3 of flag (values 2, 4 and 8) force show, isActive and delete to false;
         * for example, flag 6 with show and isActive both true turns both off and keeps delete as
         * passed.
         */
        @JvmStatic
        fun setOtpText(
            view: OtpTextView,
            value: String,
            show: Boolean = false,
            isActive: Boolean = false,
            delete: Boolean = false,
            flag: Int = 0
        ) {
            // Each set bit of flag resets the matching optional argument to false.
            val show = show && (flag and FLAG_DEFAULT_SHOW) == 0
            val isActive = isActive && (flag and FLAG_DEFAULT_IS_ACTIVE) == 0
            val delete = delete && (flag and FLAG_DEFAULT_DELETE) == 0
            val textView = view.textView
            // Without hideOtp the value is written directly, and show, isActive and delete are
            // ignored.
            if (!view.hideOtp && textView != null) {
                textView.text = value
            } else {
                when {
                    // When deleting, an empty value shows hideOtpErrorDrawable and a non-empty one
                    // shows hideOtpDrawable, both tinted with the hint colour.
                    delete && value == "" -> {
                        textView?.setBackgroundResource(view.hideOtpErrorDrawable)
                        view.tintBackground(view.context.resources.getColor(spay.sdk.R.color.spay_otp_code_input_hint_color, null))
                    }
                    delete && value != "" -> {
                        textView?.setBackgroundResource(view.hideOtpDrawable)
                        view.tintBackground(view.context.resources.getColor(spay.sdk.R.color.spay_otp_code_input_hint_color, null))
                    }
                    else -> {
                        // Without show the digit is never displayed, but the delayed masking below
                        // still runs.
                        if (show) {
                            textView?.setBackgroundResource(view.transparentColor)
                            textView?.text = value
                        }
                        // Masks the entered digit again after a short delay.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                // After 300 ms the text is cleared and the mask is chosen by
                                // whether value was empty. With isActive set, the tint follows
                                // currentState as it is at that moment. Posts are never cancelled,
                                // so rapid calls each fire their own reset in order.
                                view.textView?.text = ""
                                view.textView?.setBackgroundResource(
                                    if (value.isEmpty()) view.hideOtpErrorDrawable else view.hideOtpDrawable
                                )
                                if (isActive) {
                                    view.tintBackground(null)
                                }
                            }, 300
                        )
                    }
                }
            }
        }

        /**
         * Bit masks tested in setOtpText; bit 0 is not used.
         */
        private const val FLAG_DEFAULT_SHOW = 1 shl 1
        private const val FLAG_DEFAULT_IS_ACTIVE = 1 shl 2
        private const val FLAG_DEFAULT_DELETE = 1 shl 3
    }
}
