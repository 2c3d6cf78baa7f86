/*
 * Collapses the sheet of one of two fragment types, picking the cast by kind, so a receiver of the
 * other type fails with ClassCastException.
 */
package app.ui.list

import app.pin.render.CheckOrderMapFragment

class CollapseSheetReference(
    private val receiver: Any,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as ItemAvailabilityMapFragment).collapseSheet()
            else -> (receiver as CheckOrderMapFragment).collapseSheet()
        }
    }
}
