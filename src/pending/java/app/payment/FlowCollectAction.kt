/*
 * Suspending block that collects the flow into a StateCollector for the target, passing 0 for mode
 * 0 and 3 otherwise.
 */
package app.payment

internal class FlowCollectAction(
  private val flow: b4.r_2,
  private val target: StateRenderer,
  private val mode: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    when (mode) {
      0 -> flow.collect(StateCollector(target, 0))
      else -> flow.collect(StateCollector(target, 3))
    }
  }
}
