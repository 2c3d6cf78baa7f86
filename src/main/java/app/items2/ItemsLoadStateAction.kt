package app.items2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.UiUtils
import kotlin.coroutines.Continuation

/**
 * The favourite items list's load states on its state section: a first load shows the loading
 * row, a failed one its error's description with the retry button, and a finished load the empty
 * state when paging reached its end with no rows, or nothing otherwise.
 */
class ItemsLoadStateAction(
    private val fragment: ItemsFragment,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val states = value as CombinedLoadStates
        val section = fragment.adapterHolder
        when (val refresh = states.refresh) {
            is LoadState.Loading -> section.showLoading()
            is LoadState.Error -> section.showMessage(UiUtils.getErrorDescription(refresh.error, fragment.requireContext()))
            is LoadState.NotLoading -> {
                if (states.append.endOfPaginationReached && fragment.selectionController.itemCount == 0) {
                    section.showEmpty()
                } else {
                    section.hide()
                }
            }
        }
    }
}
