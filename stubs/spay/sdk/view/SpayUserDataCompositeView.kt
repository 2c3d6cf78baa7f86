/*
 * Stand-in for the SPay SDK's user-data block (spay.sdk.view; the SDK is not served here, and the
 * tree holds only its other views): a plain view group that the SDK's screens bind by id and
 * re-theme. Only what the tree calls; it has no children of its own.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import payment.ThemeChangeListener

open class SpayUserDataCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), ThemeChangeListener {
    override fun onThemeChanged() = Unit

    /** The user's data the block is bound to (the helpers screen's header state); it draws none. */
    var userData: Any? = null

    /** The order screen hands the block the user's data. */
    fun updateData(data: Any?) {
        userData = data
    }
}
