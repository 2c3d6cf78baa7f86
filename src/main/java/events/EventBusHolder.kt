package events

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import results.ApiResult

/**
 * The chat SDK's user-state holder: the chat user's state as the SDK publishes it (app.session5.UserSession
 * on a saved user, the session's dispatch block on a fetched one; null while there is none), as a flow
 * and on the bus its screens observe.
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
