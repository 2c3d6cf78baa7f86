/*
 * Builds one part of the order details screen, chosen by index. Index 0 gives the nested price
 * section, 1 order info, 2 composition, 3 the fragment's viewModelProvider, 4 to 9 button
 * sections, and any other index an empty-state section. The result type is Any because slot 3 is
 * not a section, so callers must cast by index. Every section built for index 0, 2 or 4 to 9
 * starts hidden through setShown(false, false).
 */
package ui.order_details

import androidx.core.content.ContextCompat
import app.section.EmptyStateBuilder
import app.section.NestedAdapterSection
import app.section.SectionPosition
import app.section.StateSection
import com.cyroren.pz.R

/**
 * Creates the sections of the order details screen and provides its view model factory.
 */
internal class DetailsItemFactory(
    private val owner: OrderDetailsFragment,
    private val index: Int
) : Function0<Any> {

    /**
     * Each call builds a new object, except index 3, which returns the fragment's existing
     * viewModelProvider.
     */
    override fun invoke(): Any = when (index) {
        0 -> NestedAdapterSection(
            false,
            true,
            SectionPosition.POSITION_ON_BOTTOM,
            owner.priceAdapter.value
        ).apply {
            // The section starts hidden and must be shown explicitly once there is content.
            setShown(false, false)
        }

        1 -> OrderInfoSectionAdapter().apply {
            title = owner.getString(R.string.label_order_info)
            // Order info starts with a null item.
            setItem(null)
        }

        2 -> OrderCompositionSection().apply {
            showMessage(owner.getString(R.string.label_composition_order))
            setShown(false, false)
        }

        3 -> owner.viewModelProvider

        4 -> ButtonSectionAdapter(owner.getString(R.string.button_pay_order)).apply {
            setShown(false, false)
            // Only the pay button is marked selected. The repeat button leaves the selection at
            // its default.
            setSelected(true)
        }

        5 -> ButtonSectionAdapter(owner.getString(R.string.button_repeat_order)).apply {
            setShown(false, false)
        }

        6 -> ButtonSectionAdapter(owner.getString(R.string.button_cancel_order)).apply {
            setShown(false, false)
            setSelected(false)
        }

        7 -> ButtonSectionAdapter(owner.getString(R.string.button_cheque)).apply {
            setShown(false, false)
            setSelected(false)
        }

        8 -> ButtonSectionAdapter(owner.getString(R.string.button_rate)).apply {
            setShown(false, false)
            setSelected(false)
        }

        9 -> ButtonSectionAdapter(owner.getString(R.string.button_share_order)).apply {
            setShown(false, false)
            setSelected(false)
        }

        else -> StateSection(
            EmptyStateBuilder().apply {
                backgroundColor = ContextCompat.getColor(owner.requireContext(), R.color.gray_background)
                message = owner.getString(R.string.label_empty)
                actionText = owner.getString(R.string.button_retry)
                // This later assignment replaces the gray colour set above, so the empty-state
                // background ends up white.
                backgroundColor = ContextCompat.getColor(owner.requireContext(), R.color.white)
            }
        )
    }
}
