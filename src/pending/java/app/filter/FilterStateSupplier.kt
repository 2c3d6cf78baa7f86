/*
 * A zero-argument supplier for the seasonal detail screen whose index, fixed at construction,
 * decides what invoke returns: list-controller state flows (0, 1, 5, 8, and the footer state for
 * any index not listed), a state section for the empty screen, the seasonal adapter, the view
 * model provider, or the list header and footer. The section and adapter cases build a new object
 * on every call.
 */
package app.filter

import app.section.EmptyStateBuilder
import app.section.StateSection
import com.cyroren.pz.R

class FilterStateSupplier(private val fragment: SeasonalDetailFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                fragment.listController.loadingState.toStateFlow()
            }

            1 -> {
                fragment.listController.errorState.toStateFlow()
            }

            2 -> {
                EmptyStateBuilder().apply {
                    text = fragment.getString(R.string.message_progress)
                    title = fragment.getString(R.string.label_empty)
                    buttonText = fragment.getString(R.string.button_retry)
                    fillParent = true
                }.let { StateSection(it) }.also {
                    // Building the empty-state section also pushes the arg_code argument to
                    // argCodeFlow, so each call with index 2 has that side effect.
                    fragment.arguments?.getString("arg_code")
                        ?.let { fragment.sectionViewModel().argCodeFlow.tryEmit(it) }
                }
            }

            3 -> {
                SeasonalDetailAdapter().apply {
                    // When the adapter reports it has become visible and the page controller holds
                    // zero items or fewer, the next page is requested.
                    onVisibilityChanged = {
                        if (it && fragment.pageController.getItem().count <= 0)
                            fragment.pageController.loadNext()
                    }
                }
            }

            4 -> {
                fragment.viewModelProvider
            }

            5 -> {
                fragment.listController.itemsState.toStateFlow()
            }

            6 -> {
                fragment.listController.createHeader()
            }

            7 -> {
                fragment.listController.createFooter()
            }

            8 -> {
                fragment.listController.emptyState.toStateFlow()
            }

            else -> {
                fragment.listController.footerState.toStateFlow()
            }
        }
    }
}
