package m5

import androidx.annotation.StringRes
import com.cyroren.pz.R

/**
 * How a store row is shown: picking a store for an order check (item lists and extra tap targets
 * shown) or buying an item in a store.
 */
enum class DisplayMode(val selectable: Boolean, @StringRes val actionLabel: Int) {
    SELECT_STORE(true, R.string.label_button_select),
    BUY_ITEM(false, R.string.label_button_buy)
}
