/*
 * Holds two hot streams of untyped values, state and effect, each exposed read-only. Each mutable
 * flow has one extra buffer slot, which lets a single emission avoid suspending.
 */
package app.stories

import androidx.lifecycle.ViewModel
import app.data2.ApiDependencies
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StoryViewModel(val storiesRepository: ApiDependencies) :
    ViewModel() {

    val mutablePrimary = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val state = mutablePrimary.asSharedFlow()

    val mutableSecondary = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val effect = mutableSecondary.asSharedFlow()
}
