package io.jaldafen.android.presentation.container

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.async.ActivityViewModelGetter
import app.async.BackPressCallback
import app.async.ConversationViewModel
import app.async.DefaultFactoryGetter
import app.async.NestedScreen
import app.async.ProviderFactoryGetter
import app.async.RootScreen
import app.async.SdkTitleHeader
import app.chat.ChatFragment
import app.injection.LazyDispatcher
import app.injection.ResumableTask
import com.cyroren.pz.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import sdkcontainer.SdkContainerViewModel

/**
 * The chat SDK's container activity, which app.lifecycle.AppContainer.openChat and the push-tap
 * activity start: the container's header (its operator's name in the chat's colour) over the chat
 * page, the SDK's ChatFragment, for the conversation the intent names ("conversation_id"; none
 * opens the user's chat). A back press on the start page closes it, going to the app when it was
 * started from a notification (LazyDispatcher kind 3). The container's other pages (topics,
 * conversation list) are not built, so it stays on the start page.
 */
open class SdkContainerActivity : AppCompatActivity() {

    /** The container's view model (R8 name m). */
    @Suppress("UNCHECKED_CAST")
    val m: Lazy<SdkContainerViewModel> = ViewModelLazy(
        SdkContainerViewModel::class,
        ActivityViewModelGetter(this, 0) as () -> ViewModelStore,
        DefaultFactoryGetter(this),
        ActivityViewModelGetter(this, 1) as () -> CreationExtras
    )

    /** The header's state and the open conversation. */
    @Suppress("UNCHECKED_CAST")
    private val conversationViewModel: ConversationViewModel by ViewModelLazy(
        ConversationViewModel::class,
        ActivityViewModelGetter(this, 2) as () -> ViewModelStore,
        ProviderFactoryGetter(this),
        ActivityViewModelGetter(this, 3) as () -> CreationExtras
    )

    private val page = Page()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sdk_container)
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            if (!conversationId.isNullOrEmpty()) {
                conversationViewModel.openConversation(conversationId, false)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.sdk_container_content, ChatFragment.newInstance(conversationId))
                .commitNow()
        }
        findViewById<ComposeView>(R.id.sdk_container_header).setContent {
            val header by conversationViewModel.header.collectAsState()
            val operator by conversationViewModel.adminInfo.collectAsState()
            SdkTitleHeader(
                title = operator?.name ?: stringResource(R.string.chat_container_title),
                subtitle = null,
                shouldDrawDivider = true,
                styleIndex = 0,
                tint = header.accentColor,
                onClick = {}
            )
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
        lifecycleScope.launch {
            page.closeEvents.receiveAsFlow().collect { LazyDispatcher(this@SdkContainerActivity, 3).invoke() }
        }
        // Once the SDK's state is ready, the waiting text goes to the chat page.
        lifecycleScope.launch(block = ResumableTask(this, null, 4))
    }

    /** The container's page navigation (R8 name C()). */
    fun C(): Page = page

    /**
     * The container's pages as its back press reads them (app.async.BackPressCallback type 0):
     * the start page, or a nested page with the page before it; a close request finishes the
     * container.
     */
    inner class Page {
        val closeEvents = Channel<Unit>(Channel.CONFLATED)

        private val state = MutableStateFlow<Any?>(RootScreen)

        val screenState: StateFlow<Any?> = state

        var previousPage: String? = null
            private set

        private var currentPage: String = ""

        /** Opens a page: the start page when [root], else a page nested on the current one. */
        fun openPage(page: String, root: Boolean) {
            previousPage = if (root) null else currentPage
            currentPage = page
            state.value = if (root) RootScreen else NestedScreen
        }

        /** Hands a text to the chat page's input (R8 name b); a [missing] text changes nothing. */
        fun b(text: String, missing: Boolean) {
            if (missing) return
            findViewById<EditText>(R.id.input_message_edit_text)?.setText(text)
        }
    }

    companion object {
        /** The conversation the container opens. */
        const val EXTRA_CONVERSATION_ID = "conversation_id"

        /** The text waiting for the chat page (R8 name D()): no caller gives one. */
        @JvmStatic
        fun D(): String? = null
    }
}
