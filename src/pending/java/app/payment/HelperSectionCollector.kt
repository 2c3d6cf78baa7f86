/*
 * Flow collector for SpayHelpersFragment whose kind picks where each emitted value goes. Kind 0
 * sends client data to the client view, 1 handles a pending action, 2 fills the helpers adapter,
 * and any other kind fills the hints list.
 */
package app.payment

import app.articledetail.ActionCoroutine
import app.session.FlowCollector
import continuation.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class HelperSectionCollector(
    val owner: SpayHelpersFragment,
    val kind: Int,
) : FlowCollector<Any?> {
    override fun emit(value: Any?, continuation: Continuation<Unit>): Any? {
        when (kind) {
            0 -> {
                val spaySlhSafeRiverside = value as ClientData
                // A null binding throws BindingException.INSTANCE instead of dropping the value.
                // The click listener, with mode 4, is set after the data.
                val fragmentBinding = owner.binding
                if (fragmentBinding == null) {
                    throw BindingException.INSTANCE
                }
                (fragmentBinding as LifecycleListener).clientView.setClientData(spaySlhSafeRiverside)
                val fragmentBinding2 = owner.binding ?: throw BindingException.INSTANCE
                (fragmentBinding2 as LifecycleListener).clientView.setOnClickListener(HelpersClickListener(owner, 4))
            }

            1 -> {
                val result = (value as PendingAction).handle(ActionCoroutine(null, owner, 20), continuation)
                // Returning COROUTINE_SUSPENDED makes the caller suspend until the action resumes
                // it; any finished result is reported as Unit.
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }

            2 -> {
                val fadeEffectSeriesRaw = value as List<Any?>
                owner.helpersAdapter.setItems(fadeEffectSeriesRaw)
            }

            else -> {
                val items = value as List<Any?>
                val fragmentBinding3 = owner.binding
                if (fragmentBinding3 == null) {
                    throw BindingException.INSTANCE
                }
                val spaySlhRvHintHelper = (fragmentBinding3 as LifecycleListener).spaySlhRvHintHelper
                // Visibility 4 is INVISIBLE and 0 is VISIBLE, so an empty list hides the list but
                // keeps its space in the layout.
                spaySlhRvHintHelper.setVisibility(
                    if (items.isEmpty()) 4 else 0
                )
                owner.hintsAdapter.submitList(items as List<Nothing>)
            }
        }
        return Unit
    }
}
