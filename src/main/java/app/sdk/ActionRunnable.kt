/*
 * A task R8 merged from several sources, picked by kind. Kind 17 is the chat SDK's
 * set-user-properties task (app.async2.DispatchTask kind 5 and androidx.car.app.utils.SwitchRunnable
 * kind 17 build it with the SDK's chat service and a list of io.jaldafen.android.models.UserProperty):
 * the properties go to the chat service, none while no service is set up. Kinds 21 and 22 are the
 * clickstream gateway's setMeta and setProfile (app.clickstream.db.ClickstreamDbGateway): no file
 * declares where the gateway keeps its meta or profile, so they are not stored.
 */
package app.sdk

import app.service.coroutines.CarrotService
import io.jaldafen.android.models.UserProperty

class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val service: Any?,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            17 -> {
                @Suppress("UNCHECKED_CAST")
                (service as CarrotService?)?.setUserProperties(payload as List<UserProperty>)
            }
        }
    }
}
