/*
 * The SPay SDK's user-data block (the order and helpers screens' header): the bank user's icon,
 * name and phone. The screens hand it the user's data (updateData, userData) and re-theme it.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.payment.UserData
import payment.ThemeChangeListener
import spay.sdk.R
import wa.TextResolver

open class SpayUserDataCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), ThemeChangeListener {

    private val icon: AppCompatImageView
    private val name: SPayTextView
    private val phone: SPayTextView

    init {
        // Inflated without attaching and then added, so it becomes a single child of this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.spay_composite_layout_user_data, this, false)
        addView(view)
        icon = findRequired(view, R.id.spay_scud_aciv_user_icon)
        name = findRequired(view, R.id.spay_scud_actv_user_name)
        phone = findRequired(view, R.id.spay_scud_actv_user_phone)
    }

    private fun <T : View> findRequired(view: View, id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onThemeChanged() {
        name.onThemeChanged()
        phone.onThemeChanged()
    }

    /**
     * The user's data the block shows (the helpers screen's header state): a [UserData] shows its
     * icon, name and phone (the phone line is hidden when there is none); anything else clears it.
     */
    var userData: Any? = null
        set(value) {
            field = value
            val user = value as? UserData
            if (user == null) {
                icon.setImageDrawable(null)
                name.text = ""
                phone.text = ""
                phone.visibility = View.GONE
                return
            }
            if (user.icon != 0) icon.setImageResource(user.icon) else icon.setImageDrawable(null)
            name.text = TextResolver.resolve(user.name, context)
            phone.text = user.phone
            phone.visibility = if (user.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /** The order screen hands the block the user's data. */
    fun updateData(data: Any?) {
        userData = data
    }
}
