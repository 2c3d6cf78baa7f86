/*
 * Lazily builds, by kind, the fragment's ViewModel factory (0), the active-orders header with no
 * top margin (1), or the finished-orders header with a 24 dp top margin (any other kind). Both
 * headers are created with setShown false, and ordersHandler in collectOrders decides later
 * whether to show them.
 */
package ui.orders

import app.ui.ContextUtils
import com.cyroren.pz.R

class OrdersTabSectionProvider(private val fragment: OrdersFragment, private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.viewModelFactory
            1 -> {
                val section = OrderHeaderSection(fragment.getString(R.string.label_active_orders), 0)
                section.setShown(show = false, needRefreshItems = false)
                section
            }
            else -> {
                val section =
                    OrderHeaderSection(fragment.getString(R.string.label_over_orders), ContextUtils.dpToPx(24))
                section.setShown(show = false, needRefreshItems = false)
                section
            }
        }
    }
}
