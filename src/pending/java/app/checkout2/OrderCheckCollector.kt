/*
 * Routes values from the checkout fragment's observed flows to UI actions, with kind choosing both
 * the handling and the expected value type. Kind 0 takes a Resource of store lists, 1 an address
 * suggestion, 2 a store response that selects a tab, 3 a store to open order confirmation, and any
 * other kind a store to open in-store checkout. Each branch casts value to its type, so a
 * collector must only receive the type its kind expects, or the cast throws ClassCastException.
 */
package app.checkout2

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.chat.CallbackDispatcher
import app.imaging.AppHelpers
import app.order.cart.CheckOrderInStoreFragment
import app.ui.UiUtils
import com.cyroren.pz.valueobject.IxvaRen
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.PickupDate
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector
import mapping.Preconditions2

class OrderCheckCollector(
    private val fragment: CheckOrderFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<OrderCheckResponseList>
                when (resource.status) {
                    Resource.Status.ERROR -> {
                        val tabLayout = fragment.viewBinding.tabLayout
                        // The first child of the TabLayout is taken as the LinearLayout holding
                        // one view per tab, and on error every tab view gets
                        // PopUpTouchListener(1).
                        val tabStrip = tabLayout.getChildAt(0) as LinearLayout
                        val tabCount = tabStrip.childCount
                        var index = 0
                        while (index < tabCount) {
                            tabStrip.getChildAt(index).setOnTouchListener(PopUpTouchListener(1))
                            index++
                        }
                        // False when there is no error or its parsed action is anything but
                        // "change_city". Only that action shows the dialog, and other errors leave
                        // just the tab listeners.
                        val reason = resource.error?.let { UiUtils.parseApiError(it) }?.action == "change_city"
                        if (reason) {
                            UiUtils.showErrorDialogWithCallback(
                                resource.error,
                                fragment.requireContext(),
                                CallbackDispatcher(fragment, 27),
                                2
                            )
                            return
                        }
                        return
                    }
                    Resource.Status.LOADING -> return
                    Resource.Status.SUCCESS -> {
                        val storeLists = (resource.data as OrderCheckResponseList?)?.storesLists
                        // Example: lists holding 0 and 2 stores flatten to 2 stores, so the tabs
                        // are left unchanged. A null list or all empty lists fall through and set
                        // PopUpTouchListener(0) on each tab.
                        if (storeLists != null && storeLists.map { it.stores }.flatten().isNotEmpty()) {
                            return
                        }
                        val tabLayout = fragment.viewBinding.tabLayout
                        val tabStrip = tabLayout.getChildAt(0) as LinearLayout
                        val tabCount = tabStrip.childCount
                        var index = 0
                        while (index < tabCount) {
                            tabStrip.getChildAt(index).setOnTouchListener(PopUpTouchListener(0))
                            index++
                        }
                        return
                    }
                }
            }
            1 -> {
                val suggest = value as IxvaRen?
                val addressView = fragment.viewBinding.addressText
                // A null suggestion passes a null address, which TextView shows as empty text.
                addressView.setText(suggest?.address)
                return
            }
            2 -> {
                val response = value as OrderCheckResponseStore?
                if (response != null) {
                    // getTabAt returns null when there is no second tab, and then nothing is
                    // selected. A null response does nothing.
                    fragment.viewBinding.tabLayout.getTabAt(1)?.select()
                    return
                }
                return
            }
            3 -> {
                val store = value as OrderCheckResponseStore
                AppHelpers.openOrderConfirm(
                    fragment,
                    store,
                    fragment.viewModel.promocodeFlow.value as String?,
                    OrderCheckSwitchAction(fragment, 0),
                    4
                )
                return
            }
            else -> {
                val store = value as OrderCheckResponseStore
                val promocode = fragment.viewModel.promocodeFlow.value as String?
                val pickupDate = fragment.viewModel.pickupDateFlow.value as PickupDate?
                val pickupDateMillis = pickupDate?.pickupDate ?: 0L
                val inStoreFragment = CheckOrderInStoreFragment()
                inStoreFragment.arguments = bundleOf(
                    "args_store_id" to store.storeId,
                    "args_items" to ArrayList(Preconditions2.toArrayList(store.items)),
                    "args_promocode" to promocode,
                    "args_pickup_date" to pickupDateMillis
                )
                fragment.openFragment(inStoreFragment)
                return
            }
        }
    }
}
