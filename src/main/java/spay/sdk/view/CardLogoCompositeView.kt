/*
 * The SPay SDK's card-logo block, which the single-helper row holds beside its icon
 * (SingleHelperInflater looks it up). No screen hands it a card or sets anything on it, so it is a
 * plain view group without children of its own.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class CardLogoCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs)
