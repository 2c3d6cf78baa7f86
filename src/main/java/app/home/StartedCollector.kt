package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.UnreadCount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The menu's block over the unread notifications count (ContactViewModel.menuPuushFlow), launched in
 * the view lifecycle scope: while `owner` is at least `state` each count goes to the menu's badge,
 * shown with the number when above 0 and hidden otherwise (also for the empty start value).
 */
class StartedCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val completion: Continuation<*>?,
    private val fragment: MenuFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            fragment.viewModel.menuPuushFlow.collect { value ->
                // Missing data, and the flow's empty start value, count as 0.
                val count = ((value as? Resource<*>)?.data as UnreadCount?)?.unreadCount ?: 0
                val badge = fragment.badgeDrawable
                badge.isVisible = count > 0
                if (count > 0) {
                    badge.number = count
                }
            }
        }
    }
}
