package events

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import results.ApiResult

/**
 * Stand-in for the Carrot quest support chat SDK's user-state holder (see app/lifecycle/AppContainer.kt):
 * the chat user's state as the SDK publishes it (null while there is none), as a flow and on the
 * bus its screens observe.
 */
object EventBusHolder {
    @JvmField
    val userState = MutableStateFlow<ApiResult?>(null)

    @JvmField
    val bus = MutableLiveData<ApiResult?>()

    /** The chat user's id, null while there is no user state. */
    @JvmStatic
    fun currentId(): String? = userState.value?.id
}
