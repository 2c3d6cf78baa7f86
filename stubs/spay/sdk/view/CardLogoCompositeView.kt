/*
 * Stand-in for the SPay SDK's card-logo block (spay.sdk.view; the SDK is not served here, and the
 * tree holds only its other views): a plain view group the single-helper row is looked up with.
 * It has no children of its own.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class CardLogoCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs)
