package app.payment

internal class FlowCollectAction(
  private val flow: b4.r_2,
  private val target: StateRenderer,
  private val mode: Int,
) : suspend (zm.x_2) -> Unit {
  override suspend fun invoke(scope: zm.x_2) {
    when (mode) {
      0 -> flow.collect(StateCollector(target, 0))
      else -> flow.collect(StateCollector(target, 3))
    }
  }
}
