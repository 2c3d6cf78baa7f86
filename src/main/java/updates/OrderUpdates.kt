package updates

import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells a screen showing an order that the order changed and should be read again: each emit on [updates] is one change. */
class OrderUpdates {
    val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
