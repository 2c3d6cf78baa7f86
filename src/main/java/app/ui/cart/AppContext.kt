package app.ui.cart

import androidx.lifecycle.ViewModel
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The view model the item screens share through their activity (BaseItemsSection.viewModelLazy,
 * the auth and confirm-code screens' `activityViewModels<AppContext>()`).
 */
class AppContext : ViewModel() {
    /**
     * The item changes the screens share: (the sending view model's hashCode, the changed item),
     * as ItemsViewModel.handleItemAction/launchItemAction emit them.
     */
    val key = MutableSharedFlow<Pair<Int, Item>>(extraBufferCapacity = 1)
}
