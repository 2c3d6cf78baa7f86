package app.messages

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.RemoteConfig

/**
 * The chat SDK's settings holder: the app settings the SDK keeps after connect and the user's server
 * properties. One instance, made by the tree's own app.messages.SingletonHolder. The settings stay null
 * until the SDK's connect code (sdk/connect/ConnectSuccess) applies them.
 */
class RegionManager {
    private val state = MutableStateFlow<RemoteConfig?>(null)

    /** The app settings of the last connect; null before. */
    val settings: RemoteConfig? get() = state.value

    val config: RemoteConfig? get() = state.value

    val appearanceFlow: StateFlow<RemoteConfig?> = state

    fun getState(): RegionManager = this

    fun applyConfig(config: RemoteConfig) {
        state.value = config
    }

    /** The user's properties as the server holds them (JSON). */
    data class ServerProperties(val propertiesJson: String)

    var serverProperties: ServerProperties? = null
        private set

    fun updateServerProperties(properties: ServerProperties) {
        serverProperties = properties
    }

    companion object {
        @JvmField
        var INSTANCE: RegionManager? = null

        val lock: SingletonHolder
            get() = SingletonHolder.instance ?: SingletonHolder().also { SingletonHolder.instance = it }

        @get:JvmName("instance")
        val instance: RegionManager get() = lock.get()

        fun getInstance(): RegionManager = lock.get()

        fun getSingleton(): RegionManager = lock.get()
    }
}
