package io.jaldafen.android.data.network.wss_responses

/**
 * Stand-in for the Carrot quest support chat SDK's realtime "app online changed" message (R8 name
 * a_2; see app/lifecycle/AppContainer.kt): a() is the status text it carries.
 */
class a_2(private val status: String?) {
    fun a(): String? = status
}
