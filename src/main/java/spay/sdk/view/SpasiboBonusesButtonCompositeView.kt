package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import payment.ThemeChangeListener
import spay.sdk.R

/**
 * The SDK's button for paying with bonuses on the order screen: a title, the bonuses that can be
 * spent and a switch. It is hidden, shown disabled, or shown enabled with the switch set; turning
 * the switch reports the new choice.
 */
class SpasiboBonusesButtonCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), ThemeChangeListener {

    private val title: SPayTextView
    private val bonuses: SPayTextView
    private val switch: SwitchCompat

    init {
        LayoutInflater.from(context).inflate(R.layout.spay_composite_layout_spasibo_button, this, true)
        title = findViewById(R.id.spay_clsb_actv_title)
        bonuses = findViewById(R.id.spay_clsb_actv_bonuses)
        switch = findViewById(R.id.spay_clsb_sc_switch)
    }

    /** Shown, but bonuses can't be chosen. */
    fun initDisabled() {
        isVisible = true
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = false
        switch.isEnabled = false
        updateUi(false)
    }

    /**
     * Shown with the switch at [selected]; when no bonus can be spent the switch stays disabled.
     * Each turn of the switch goes to [onSelectionChanged].
     */
    fun initEnabled(selected: Boolean, isAllBonusesUnavailable: Boolean, onSelectionChanged: (Boolean) -> Unit) {
        isVisible = true
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = selected
        switch.isEnabled = !isAllBonusesUnavailable
        switch.setOnCheckedChangeListener { _, isChecked -> onSelectionChanged(isChecked) }
        updateUi(selected)
    }

    /** The title's colour follows whether bonuses are chosen. */
    fun updateUi(selected: Boolean) {
        val color = if (selected) R.color.spay_bonus_selected_color else R.color.spay_bonus_default_color
        title.setTextColor(ContextCompat.getColor(context, color))
    }

    fun hide() {
        isVisible = false
    }

    /** The bonuses that can be spent, as shown. */
    fun setBonuses(bonuses: CharSequence) {
        this.bonuses.text = bonuses
    }

    /** A click on the button goes to [listener]. */
    fun initListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    override fun onThemeChanged() {
        title.onThemeChanged()
        bonuses.onThemeChanged()
        updateUi(switch.isChecked)
    }
}
