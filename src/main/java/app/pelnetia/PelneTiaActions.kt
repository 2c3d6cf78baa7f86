package app.pelnetia

import androidx.lifecycle.viewModelScope
import app.data2.NoticesLoader
import app.ui.cart.StateCollector
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.cyroren.pz.valueobject.Resource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * The notice-items screen's two click actions, run by SwitchFlow (kind 3) on each click: kind 0
 * is the state row's button, which loads the list again as the screen does when its view is
 * created; kind 1 is the empty screen's catalog button, which opens the catalog tab of the main
 * screen (nothing when the screen is shown in another activity).
 */
class PelneTiaActions(
    private val fragment: PelneTiaFragment,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.sectionViewModel()
                viewModel.resourceState.value = Resource.loading()
                viewModel.viewModelScope.launch {
                    if (viewModel.accountRepository.hasAccount()) {
                        NoticesLoader(viewModel.itemsRepository).createFlow()
                            .collect(StateCollector(viewModel, 7))
                    } else {
                        viewModel.resourceState.value = Resource.success(emptyList())
                    }
                }
            }
            else -> (fragment.activity as? NavigationActivity)?.navigator?.openSection(1)
        }
    }
}
