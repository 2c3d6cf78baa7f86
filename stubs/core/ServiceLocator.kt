package core

import ok.ChatApi

/**
 * Stand-in for the Carrot quest support chat SDK's service locator (see app/lifecycle/AppContainer.kt).
 * The stand-in SDK builds no client for the tree's ok.ChatApi (the chat server can't be had), so
 * reading the API fails.
 */
class ServiceLocator private constructor() {
    class Conversations {
        val api: ChatApi
            get() = throw IllegalStateException("The chat server is not available")
    }

    val conversations = Conversations()

    companion object {
        private val locator = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = locator
    }
}
