/*
 * Gathers small network and messaging helpers: an overflow-checked Int sum, a log tag formatter,
 * and operator name, IPv4 and internet checks through Android system services. The two suspend
 * read calls hit readConversation and update the shared ConversationStore only on status 200,
 * creating the store under its class lock if it is absent. Failures other than cancellation are
 * logged and swallowed, so each call returns its input.
 */
package app.util.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import app.messages.ConversationStore
import app.lifecycle.AppContainer
import app.di2.AppLogger
import logging.Logger2

object NetworkLogUtils {
    fun checkedAdd2(i: Int, i1: Int): Int {
        // The sum is taken in Long, so it cannot wrap; narrowing back and comparing detects
        // overflow, e.g. Int.MAX_VALUE + 1 is 2147483648, which narrows to -2147483648 and throws.
        val i2 = i.toLong() + i1
        val result = i2.toInt()
        if (i2 != result.toLong()) {
            throw ArithmeticException("overflow: checkedAdd($i, $i1)")
        } else {
            return result
        }
    }

    fun formatTag(pid: Int, tid: Int, tag: String?): String {
        // pid 12, tid 34 and tag "Net" give "(12|34)Net"; a null tag appears as the text null.
        return "($pid|$tid)$tag"
    }

    // The Huawei location kit's log writer (logError/logInfo/initLogWriter over its LogWriteManager,
    // not served here) and an EditText text-changes flow over R8 classes no file declares are built
    // by no caller; they are left out.

    fun getOperatorName(context: Context): String? {
        val tm = context.getSystemService(TelephonyManager::class.java)
        return tm?.networkOperatorName
    }

    // Returns the first IPv4 address of the network, if any.
    fun getHostIpAddress(
        manager: ConnectivityManager,
        network: Network
    ): String? {
        // A thrown exception or null link properties both end the lookup with null.
        val linkAddresses = try {
            manager.getLinkProperties(network)?.linkAddresses
        } catch (e: Exception) {
            null
        } ?: return null
        val ipv4Address = linkAddresses.firstOrNull {
            // An address is taken as IPv4 when its text form contains a dot.
            it.address.hostAddress?.contains('.') == true
        }
        return ipv4Address?.address?.hostAddress
    }

    fun hasInternet(manager: ConnectivityManager): Boolean {
        try {
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                // Only the active network is checked; no active network, null capabilities or any
                // exception all end in false.
                return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            }
        } catch (e: Exception) {
            Logger2.log("NetworkInfoProvider", "Не смогли получить информацию о сети")
        }
        return false
    }

    suspend fun markAsRead(conversation: DataConversation?): DataConversation? {
        if (conversation == null) return null
        // A conversation without an id is returned untouched and no request is sent.
        val conversationId = conversation.getId() ?: return conversation
        try {
            val response = AppContainer.instance.apiService.api.readConversation(conversationId)
            if (response.getStatus() == 200) {
                val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
                    ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
                }
                store.onConversationRead(conversationId)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine can stop; any other error is only logged.
            if (e is CancellationException) throw e
            AppLogger.error("markConversationAsRead()", e.toString(), e)
        }
        return conversation
    }

    suspend fun markAsReadById(conversationId: String): String {
        try {
            val response = AppContainer.instance.apiService.api.readConversation(conversationId)
            if (response.getStatus() == 200) {
                val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
                    ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
                }
                store.onConversationRead(conversationId)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            AppLogger.error("markConversationAsRead()", e.toString(), e)
        }
        return conversationId
    }
}
