package sessionjobs

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import app.support2.MultiHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The session lifecycle client's send job (MultiHelper kind 29): of the given messages only the
 * latest foreground (1) and background (2) ones go to the service, oldest first; a message that
 * can't be sent (no service yet, or the service died) is queued again.
 */
class SendLifecycleMessages(
    private val kind: Int,
    private val completion: Continuation<*>?,
    private val helper: MultiHelper,
    private val messages: List<Message>
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val all = ArrayList(messages)
        listOfNotNull(
            MultiHelper.latestMessageWithWhat(helper, all, FOREGROUND),
            MultiHelper.latestMessageWithWhat(helper, all, BACKGROUND)
        ).sortedBy { it.`when` }.forEach { message ->
            val service = helper.secondary as Messenger?
            if (service == null) {
                helper.enqueueMessage(message)
            } else {
                try {
                    service.send(message)
                } catch (e: RemoteException) {
                    helper.enqueueMessage(message)
                }
            }
        }
        return Unit
    }

    companion object {
        const val FOREGROUND = 1
        const val BACKGROUND = 2
    }
}
