/*
 * Sits between an upstream flow and downstream, ignoring what each value holds and emitting
 * instead a Boolean from one field check chosen by mode. Mode 0 checks the client form's second
 * input, mode 1 its first input, and any other mode the delivery email. Results come from
 * InputValidator, which is given a callback tied to the form and its holder, and a missing holder
 * counts as valid.
 */
package app.checkout3

import androidx.compose.runtime.DispatchingFunction0
import kotlinx.coroutines.flow.FlowCollector
import ui.InputValidator

class CheckoutValidationEmitter(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: CheckoutFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    // Each incoming value re-validates one group of fields; a form that needs no validation counts as valid.
    override suspend fun emit(value: Any?) {
        // For any mode other than 0 or 1, this holds the delivery email result.
        val validNameAndPhone = when (mode) {
            0 -> {
                if (viewModel.clientForm.shouldValidate()) {
                    val form = viewModel.clientForm
                    val holder = form.viewHolder
                    // A null holder short-circuits to true, so the validator is not called.
                    holder == null || InputValidator.validateInput(
                        holder.viewBinding.secondInput,
                        holder.viewBinding.secondInputLayout,
                        ValidationCallback(form, holder, 1)
                    )
                } else {
                    true
                }
            }
            1 -> {
                if (viewModel.clientForm.shouldValidate()) {
                    val form = viewModel.clientForm
                    val holder = form.viewHolder
                    holder == null || InputValidator.validateInput(
                        holder.viewBinding.firstInput,
                        holder.viewBinding.firstInputLayout,
                        ValidationCallback(form, holder, 0)
                    )
                } else {
                    true
                }
            }
            else -> {
                if (viewModel.deliveryInfo.shouldValidate()) {
                    val section = viewModel.deliveryInfo
                    val holder = section.viewHolder
                    val binding = holder?.viewBinding
                    // Both null checks guard the binding, and without a holder or a binding the
                    // email counts as valid.
                    if (holder != null && binding != null) {
                        InputValidator.validateEmailInput(
                            binding.editText,
                            holder.viewBinding.layoutContainer,
                            DispatchingFunction0(13, section, holder)
                        )
                    } else {
                        true
                    }
                } else {
                    true
                }
            }
        }

        // Every upstream value yields exactly one Boolean downstream, in the same order.
        downstream.emit(validNameAndPhone)
    }
}
