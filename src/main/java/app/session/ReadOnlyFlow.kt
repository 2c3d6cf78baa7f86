package app.session

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.SharedFlow

/**
 * A read-only view of a shared flow ([flow]), as asSharedFlow gives one: collectors and the
 * replay cache are the wrapped flow's, and nothing can be emitted through it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyFlow(val flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow
