/*
 * Stand-in for the Carrot quest chat SDK's JWT refresh task (the SDK is published only in its own
 * Maven folder and JitPack, which no registry here serves). The SDK's scheduled task puts it on the
 * shared refresh timer (the kind 4 holder) to run every 40 minutes; a run asks the chat server for
 * a fresh token. The chat server can't be had, so a run fetches no token and changes nothing.
 */
package scheduling

import com.huawei.location.lite.common.chain.d_2
import java.util.TimerTask

class JwtRefreshTask(val holder: d_2, val kind: Int) : TimerTask() {

    override fun run() {
    }
}
