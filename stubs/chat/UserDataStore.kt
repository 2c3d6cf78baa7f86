package chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import status.AppOnlineStatus

/** Stand-in for the Carrot quest support chat SDK's user data record (see app/lifecycle/AppContainer.kt). */
data class UserData(val online_status: AppOnlineStatus = AppOnlineStatus.UNKNOWN)

/**
 * Stand-in for the Carrot quest support chat SDK's user data store (see app/lifecycle/AppContainer.kt):
 * holds the latest [UserData] in memory.
 */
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
