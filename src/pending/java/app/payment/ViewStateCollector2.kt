/*
 * Pushes one kind of view state into the card screen's views; the kind fixed at construction
 * chooses how each emitted value is cast and applied. Each value must have the type its kind
 * expects, or emit throws ClassCastException.
 */
package app.payment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector2(
    private val binding: FlowCallback,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A Number of any type is truncated to Int; for example, 12.9 shows as 12 bonuses.
                val bonusCount = (value as Number).toInt()
                binding.bonusCountView.setBonusCount(bonusCount)
            }

            1 -> {
                val isVisible = value as Boolean
                // The same flag shows or hides the more-cards icon in both the single-card and
                // compound-wallet layouts, so the two stay in step.
                binding.singleCardLayout.spaySilscIvMoreCards.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
                binding.compoundWalletLayout.spaySilcwCompoundWalletIvMoreCards.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }

            2 -> {
                val state = value as InteractionState
                with(binding.cardSelector) {
                    // States other than DISABLED and ENABLED leave the selector's clickable and
                    // focusable flags as they were.
                    when (state) {
                        InteractionState.DISABLED -> {
                            isClickable = false
                            isFocusable = false
                        }

                        InteractionState.ENABLED -> {
                            isClickable = true
                            isFocusable = true
                        }

                        else -> Unit
                    }
                }
            }

            3 -> {
                // A null state hides the button; a non-null state is applied before the button is
                // shown.
                val state = value as SpasiboButtonState?
                if (state != null) {
                    binding.spasiboButton.setSpasiboButtonState(state)
                    binding.spasiboButton.show()
                } else {
                    binding.spasiboButton.hide()
                }
            }

            else -> {
                // Any kind outside 0 to 3 expects a BnplViewState.
                val state = value as BnplViewState

                val textState = state.buttonBnpl
                val loaderState = state.buttonBnpl
                val errorState = state.isBnplSelected

                // A non-null button state is set first; isBnplSelected then decides between
                // selected, unselected and hidden.
                textState?.let {
                    binding.bnplButton.setButton(it)
                }

                when (errorState) {
                    true -> {
                        // When selected with a button state, the button shows as selected with
                        // state.text, or with an empty string when the text is null.
                        if (loaderState != null) {
                            with(binding.bnplButton) {
                                showSelected(
                                    state.text ?: "",
                                    loaderState,
                                )
                            }
                        }
                    }

                    false -> {
                        if (loaderState != null) {
                            binding.bnplButton.showUnselected(
                                loaderState
                            )
                        }
                    }

                    // With no selection value, the button and the graph view are hidden only when
                    // not loading; while loading, nothing changes.
                    null -> {
                        if (!state.isLoading) {
                            binding.bnplButton.hide()

                            binding.spaySloSbgcvGraph.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
