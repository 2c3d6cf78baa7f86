package app.loadstate

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.analogs.AnalogsFragment
import app.ui.UiUtils
import kotlin.coroutines.Continuation

/**
 * The analogues list's load states on its state section: a first load shows the loading row, a
 * failed one its error's description with the retry button, and a finished load the empty state
 * when paging reached its end with no rows, or nothing otherwise.
 */
class LoadStateAction(
    private val fragment: AnalogsFragment,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CombinedLoadStates) -> Unit {

    override suspend fun invoke(states: CombinedLoadStates) {
        val section = fragment.getBinding()
        when (val refresh = states.refresh) {
            is LoadState.Loading -> section.showLoading()
            is LoadState.Error -> section.showMessage(UiUtils.getErrorDescription(refresh.error, fragment.requireContext()))
            is LoadState.NotLoading -> {
                if (states.append.endOfPaginationReached && fragment.getActions().itemCount == 0) {
                    section.showEmpty()
                } else {
                    section.hide()
                }
            }
        }
    }
}
