package app.chatsdk

import android.content.Context

/**
 * The support chat SDK's state holder: the component the container's setup builds
 * (app.lifecycle.AppContainer.setup), which hands out the application context; null before setup.
 */
object SdkState {
    @JvmStatic
    @Volatile
    var component: Component? = null
        internal set

    interface Component {
        fun context(): Context
    }
}
