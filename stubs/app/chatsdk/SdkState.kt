package app.chatsdk

import android.content.Context

/**
 * Stand-in for the Carrot quest support chat SDK's state holder (see app/lifecycle/AppContainer.kt):
 * the component its setup builds. The stand-in SDK builds none (as AppContainer.components), so it
 * stays null.
 */
object SdkState {
    @JvmStatic
    val component: Component? = null

    interface Component {
        fun context(): Context
    }
}
