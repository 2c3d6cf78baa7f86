package app.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state the SPay SDK's view models hold for their screens: the current value in [state], which
 * the view model sets, read by the screens as a flow of its values (the latest first).
 */
class OrderStateFlow<T>(initial: T) : Flow<T> {
    @JvmField
    val state = MutableStateFlow(initial)

    override suspend fun collect(collector: FlowCollector<T>) {
        state.collect(collector)
    }
}
