package sessionconnection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import app.support2.MultiHelper
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sessionjobs.SendLifecycleMessages

/**
 * The session lifecycle client's (MultiHelper kind 29) connection to the sessions service: once
 * bound, the service's messenger is kept in the helper's secondary slot and the queued lifecycle
 * messages are sent; on disconnect the messenger is dropped.
 */
class LifecycleServiceConnection(private val helper: MultiHelper, private val kind: Int) : ServiceConnection {
    @Suppress("UNCHECKED_CAST")
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        helper.secondary = Messenger(binder)
        val messages = ArrayList<Message>()
        (helper.tertiary as LinkedBlockingDeque<Message>).drainTo(messages)
        CoroutineScope(helper.primary as CoroutineContext).launch(
            block = SendLifecycleMessages(1, null, helper, messages) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        helper.secondary = null
    }
}
