/*
 * Stand-in for the Carrot quest chat SDK's set-user-properties task (kind 17, called by
 * app.async2.DispatchTask kind 5 and androidx.car.app.utils.SwitchRunnable kind 17 with the SDK's
 * service and a list of io.jaldafen.android.models.UserProperty). No chat service runs here (see
 * app/lifecycle/AppContainer.kt), so the properties go nowhere.
 */
package app.sdk

class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val service: Any?,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
    }
}
