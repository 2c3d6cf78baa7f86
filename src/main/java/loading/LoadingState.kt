package loading

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether something is loading; ResumableTask case 26 ends it. */
class LoadingState {
    val isLoading = MutableStateFlow(true)
}
