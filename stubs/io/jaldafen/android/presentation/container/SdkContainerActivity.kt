package io.jaldafen.android.presentation.container

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import sdkcontainer.SdkContainerViewModel

/**
 * Stand-in for the Carrot quest support chat SDK's SdkContainerActivity (the activity that holds
 * the SDK's chat screens), which no registry here serves. The stand-in SDK opens no chat screen
 * (app.lifecycle.AppContainer.openChat), so this activity is never started; the class stands so
 * that the tree's code that checks for it or reads its view-model store compiles.
 */
open class SdkContainerActivity : AppCompatActivity() {

    /** The container's view model (R8 name m). */
    val m: Lazy<SdkContainerViewModel> = viewModels()

    /** The container's chat page (R8 name C()): the stand-in shows none. */
    fun C(): Page = Page()

    /** The chat page a text is handed to (R8 name b): there is no page, so the text goes nowhere. */
    class Page {
        fun b(text: String, missing: Boolean) {
        }
    }

    companion object {
        /** The text waiting for the chat page (R8 name D()): the stand-in keeps none. */
        @JvmStatic
        fun D(): String? = null
    }
}
