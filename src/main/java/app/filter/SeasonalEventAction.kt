package app.filter

import kotlin.coroutines.Continuation

/**
 * SeasonalDetailFragment's event actions as the onEach action of their flows: each event runs
 * FilterDialogLauncher of the same index (0 retry, 1 reset filters, 2 sort dialog, 3 filter dialog).
 */
class SeasonalEventAction(
    fragment: SeasonalDetailFragment,
    continuation: Continuation<*>?,
    index: Int,
) : suspend (Any?) -> Unit {
    private val launcher = FilterDialogLauncher(fragment, index)

    override suspend fun invoke(event: Any?) {
        launcher.invoke()
    }
}
