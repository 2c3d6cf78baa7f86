/*
 * Stand-in for the SPay SDK's one-time-code input view (spay.sdk.view.otpTextView; the SDK is not
 * served here). Only what the tree calls: it is a plain view group.
 */
package spay.sdk.view.otpTextView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class SpayOtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
