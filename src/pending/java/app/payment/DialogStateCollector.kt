/*
 * Applies values from a flow to a BindingDialog, with type choosing the handling: 0 sets
 * cancelability, 1 swaps the background drawable, and any other value hands one-time events to
 * onEvent.
 */
package app.payment

import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.flow.FlowCollector

internal class DialogStateCollector(
  private val dialog: BindingDialog, private val type: Int
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (type) {
      // Values are cast without checks, so a value of the wrong kind for type throws
      // ClassCastException.
      0 -> dialog.isCancelable = value as Boolean
      1 -> {
        val backgroundState = value as BackgroundState
        val binding = dialog._binding ?: throw MissingBindingException
        binding.sbssAcivBackground.apply {
          setImageDrawable(
            ResourcesCompat.getDrawable(
              resources, backgroundState.drawableResId, null
            )
          )
        }
      }

      else -> {
        @Suppress("UNCHECKED_CAST")
        (value as OneTimeEvent<SealedEvent>).handle { event -> dialog.onEvent(event) }
      }
    }
  }
}
