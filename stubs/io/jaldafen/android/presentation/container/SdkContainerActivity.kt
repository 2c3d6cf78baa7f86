package io.jaldafen.android.presentation.container

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.async.RootScreen
import app.chat.ChatFragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sdkcontainer.SdkContainerViewModel

/**
 * Stand-in for the Carrot quest support chat SDK's SdkContainerActivity (the activity that holds
 * the SDK's chat screens), which no registry here serves. app.lifecycle.AppContainer.openChat starts
 * it; it holds the SDK's chat fragment (app.chat.ChatFragment) over its whole window. The container's
 * own pages (app/async's container composables) wait in the holding area, so its page navigation
 * below shows none.
 */
open class SdkContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ChatFragment())
                .commitNow()
        }
    }

    /** The container's view model (R8 name m). */
    val m: Lazy<SdkContainerViewModel> = viewModels()

    private val page = Page()

    /** The container's page navigation (R8 name C()): the stand-in shows no page. */
    fun C(): Page = page

    /**
     * The container's pages as its back press reads them (app.async.BackPressCallback type 0):
     * the stand-in shows none, so it stays on the start page and close requests go to a channel
     * nothing reads.
     */
    class Page {
        val closeEvents = Channel<Unit>(Channel.CONFLATED)

        val screenState: StateFlow<Any?> = MutableStateFlow(RootScreen)

        val previousPage: String? = null

        /** Opens a page (the start page when [root]): there is no page to show. */
        fun openPage(page: String, root: Boolean) {
        }

        /** The chat page a text is handed to (R8 name b): there is no page, so the text goes nowhere. */
        fun b(text: String, missing: Boolean) {
        }
    }

    companion object {
        /** The text waiting for the chat page (R8 name D()): the stand-in keeps none. */
        @JvmStatic
        fun D(): String? = null
    }
}
