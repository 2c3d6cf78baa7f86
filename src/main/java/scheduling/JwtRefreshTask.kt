/*
 * The chat SDK's JWT refresh task: the SDK's scheduled task (app/service/coroutines/ScheduledTask,
 * pending) puts it on the shared refresh timer (the kind 4 holder) to run every 40 minutes; a run
 * asks the chat server for a fresh token pair through the SDK's chat API (core.ServiceLocator, the
 * server's edge). A failure is logged. No file declares where the SDK keeps the pair (the pending
 * callers' TokenStorage is declared nowhere), so the answer is not stored.
 */
package scheduling

import app.di2.AppLogger
import com.huawei.location.lite.common.chain.d_2
import core.ServiceLocator
import java.util.TimerTask
import kotlinx.coroutines.runBlocking

class JwtRefreshTask(val holder: d_2, val kind: Int) : TimerTask() {

    override fun run() {
        try {
            runBlocking { ServiceLocator.getInstance().conversations.api.refreshAuthToken(true) }
        } catch (e: Exception) {
            AppLogger.error("JWT", e.toString(), e)
        }
    }
}
