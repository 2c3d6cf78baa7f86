package core

import ok.ChatApi

/**
 * Stand-in for the chat server's edge: the support chat SDK's service locator (see
 * app/lifecycle/AppContainer.kt), which hands out the client of the tree's ok.ChatApi. The chat server
 * can't be had, so no client is built and reading the API fails.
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
