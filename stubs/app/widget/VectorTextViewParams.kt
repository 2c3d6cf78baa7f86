package app.widget

/**
 * Stand-in for the Balloon tooltip library's VectorTextViewParams (com.skydoves:balloon, not served
 * here; see stubs/tooltip): the compound drawables of a tooltip's text, their size, tint and padding,
 * as app/audio/AppUtils.applyVectorTextParams reads them. Sizes are pixels, *Res values resource ids.
 */
data class VectorTextViewParams(
    val drawableStartRes: Int? = null,
    val drawableEndRes: Int? = null,
    val drawableBottomRes: Int? = null,
    val drawableTopRes: Int? = null,
    val isRtlLayout: Boolean = false,
    val contentDescription: CharSequence? = null,
    val compoundDrawablePadding: Int? = null,
    val compoundDrawablePaddingRes: Int? = null,
    val iconWidth: Int? = null,
    val iconWidthRes: Int? = null,
    val iconHeight: Int? = null,
    val iconHeightRes: Int? = null,
    val iconSizeRes: Int? = null,
    val iconTint: Int? = null
)
