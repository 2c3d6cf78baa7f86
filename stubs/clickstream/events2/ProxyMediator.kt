/*
 * Stand-in for the clickstream SDK's proxy mediator (declared nowhere in the tree; its settings and
 * gateway are the SDK's, built by app.builder.ClickstreamBuilder): events pass through it to the SDK
 * once the SDK is active; androidx.car.app.utils.SwitchRunnable kind 16 runs a step under its lock,
 * now if it is active, else the retry. No clickstream delivery runs here, so it is never active.
 */
package clickstream.events2

class ProxyMediator(val settingsManager: Any?, val gateway: Any?) {
    val lock = Any()

    fun isActive(): Boolean = false
}
