/*
 * Handles a flow value according to the kind this collector was built with. A tab-selected value
 * switches the screen to its second tab. An error resource whose parsed action is "change_city"
 * shows an error dialog whose callback sends the user to city selection.
 */
package app.store.choose

import app.ui.UiUtils
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Store
import kotlinx.coroutines.flow.FlowCollector

internal class StoreEventCollector(
    private val screen: StoresFragment,
    private val clickType: StoresEventKind,
) : FlowCollector<Any?> {
    enum class StoresEventKind { TAB_SELECTED, ERROR }

    override suspend fun emit(value: Any?) {
        when (clickType) {
            StoresEventKind.TAB_SELECTED -> {
                // The value must be a Store, or the cast throws. Tab index 1 is selected whatever
                // the store is, and nothing happens if there is no such tab.
                val store = value as Store
                screen.tabLayout.getTabAt(1)?.select()
            }

            StoresEventKind.ERROR -> {
                val resource = value as Resource<*>

                if (resource.isError) {
                    // A null error gives a null apiError, so no dialog is shown.
                    val apiError = resource.error?.let { UiUtils.parseApiError(it) }

                    if (apiError?.action == "change_city") {
                        UiUtils.showErrorDialogWithCallback(
                            resource.error!!,
                            screen.requireContext(),
                            StoreOrCityCallback(screen, StoreOrCityCallback.StoreClickType.CITY)
                        )
                    }
                }
            }
        }
    }
}
