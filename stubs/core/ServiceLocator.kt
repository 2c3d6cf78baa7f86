package core

import app.network.baseUrl
import com.google.gson.Gson
import ok.ChatApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URI

/**
 * Stand-in for the chat server's edge: the support chat SDK's service locator (see
 * app/lifecycle/AppContainer.kt), which hands out the client of the tree's ok.ChatApi. The chat server
 * can't be had, so the client goes to its replacement: the system property pz.chatUrl, else /chat/ on
 * the host of the app's server (pz.baseUrl), where the replacement server answers it (stubserver/Chat.kt).
 */
class ServiceLocator private constructor() {
    class Conversations {
        private var client: Pair<String, ChatApi>? = null

        /** The client of the URL the settings give now (one client per URL). */
        val api: ChatApi
            @Synchronized get() {
                val url = System.getProperty("pz.chatUrl") ?: URI(baseUrl()).resolve("/chat/").toString()
                client?.takeIf { it.first == url }?.let { return it.second }
                val api = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                    .create(ChatApi::class.java)
                client = url to api
                return api
            }
    }

    val conversations = Conversations()

    companion object {
        private val locator = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = locator
    }
}
