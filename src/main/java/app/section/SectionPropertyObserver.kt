package app.section

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SectionPropertyObserver internal constructor(
    private val owner: BaseSection,
    private val type: Int
) : ObservableProperty<Boolean>(false) {
    /**
     * This fires on every assignment, even when the value is unchanged. Type 0 watches the shown
     * flag and any other type watches the empty flag. onShownChanged gets the shown flag, and
     * onVisibilityChanged gets true when the section is hidden or empty.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        when (type) {
            0 -> {
                if (owner.onShownChanged != null) {
                    owner.onShownChanged!!.invoke(newValue)
                }
                if (owner.onVisibilityChanged != null) {
                    owner.onVisibilityChanged!!.invoke(!newValue || owner.emptyProperty.getValue(owner, BaseSection.sectionProperties[1]))
                }
            }
            else -> {
                if (owner.onVisibilityChanged != null) {
                    owner.onVisibilityChanged!!.invoke(newValue || !owner.isShown())
                }
            }
        }
    }
}
