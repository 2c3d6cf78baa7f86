package io.jaldafen.android.data.network.wss_responses

/**
 * The support chat SDK's realtime "app online changed" message (R8 name a_2): a() is the status text
 * it carries ("online", "offline"), which app.injection.ResumableTask case 15 puts in the user data store.
 */
class a_2(private val status: String?) {
    fun a(): String? = status
}
