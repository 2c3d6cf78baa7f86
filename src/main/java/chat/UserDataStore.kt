package chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import status.AppOnlineStatus

/** The support chat SDK's user data record: the app's online status as the realtime messages set it. */
data class UserData(val online_status: AppOnlineStatus = AppOnlineStatus.UNKNOWN)

/** The support chat SDK's user data store: keeps the latest [UserData] and emits each update. */
class UserDataStore private constructor() {
    private val state = MutableStateFlow(UserData())

    val userData: Flow<UserData>
        get() = state

    fun update(data: UserData) {
        state.value = data
    }

    companion object {
        private val store = UserDataStore()

        @JvmStatic
        fun getInstance(): UserDataStore = store
    }
}
