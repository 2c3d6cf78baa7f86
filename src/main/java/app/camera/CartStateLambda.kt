/*
 * Handles each value collected from the cart screen's flows, with the fragment as receiver so its
 * adapters, view models and views are reached directly. The value is cast to the type its selector
 * expects, so a value of another type throws ClassCastException. Local functions do the work, and
 * the when block at the end picks one per selector. The fragment's checkoutType field is shared
 * with CartTabSelectedListener, which writes it on tab clicks, while configureCheckoutTabs resets
 * and reselects it whenever cart data arrives. A non-empty cart result emits on cartRequests,
 * which drives the paging chain built in PagingCollectLambda.
 */
package app.camera

import android.content.Intent
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.binding.FragmentFactory
import app.dispatch.ActionDispatcher
import app.ui4.UiElement
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.citychoose.CityChooseActivity
import com.cyroren.pz.valueobject.Cart
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemOffer
import com.cyroren.pz.valueobject.Resource
import com.google.android.material.tabs.TabLayout

// Collector bodies of the cart screen; the selector picks which flow value is handled.
class CartStateLambda(private val selector: Int, private val fragment: CartFragment) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        with(fragment) {
            suspend fun showPromoError(errorMessage: String) {
                val msg = errorMessage
                // Promo actions are hidden and the old message cleared before the code goes to
                // checkoutRequests, which waits for the cart's check to take it.
                promocodeAdapter.actionsHidden = true
                promocodeAdapter.setItem(null)
                sectionViewModel().checkoutRequests.emit(msg)
                // The keyboard is hidden only while the fragment is attached; with a null activity
                // this step is skipped.
                val activity = activity
                activity?.let {
                    UiUtils.hideKeyboard(it)
                }
            }

            // A gift whose quantity dropped to zero moves from the cart list to the pending items.
            fun removeSourceOnZeroCount(item: Item) {
                // Only gifts whose quantity reached zero are moved; any other item leaves both
                // lists untouched.
                if (item.isGift && item.quantityInCart == 0) {
                    // A copy is edited and submitted because the adapter's list is only replaced,
                    // never changed in place; remove drops the first element equal to item.
                    val currentItems = cartAdapter.items.toMutableList()
                    currentItems.remove(item)
                    cartAdapter.submitList(currentItems, null)
                    val viewModel = sectionViewModel()
                    val pendingFlow = viewModel.pendingItems
                    // A new list with the item appended is assigned to pendingItems rather than
                    // mutating the current one, so the holder receives a new value.
                    val pendingList = pendingFlow.value.toMutableList()
                    pendingList.add(item)
                    pendingFlow.value = pendingList
                }
            }

            fun configureCheckoutTabs(cartData: Cart, cartDataListener: CartTabSelectedListener) {
                val tabs = viewBinding.tabLayout
                // The listener is detached before tabs are removed and added, so the rebuild does
                // not call showCart or overwrite checkoutType; it is attached again once all tabs
                // exist.
                tabs.removeOnTabSelectedListener(cartDataListener)
                tabs.removeAllTabs()
                // Tags 0, 1 and 2 match the checkoutType values; if the selected list is now
                // empty, checkoutType is reset to -1 for the fallback below.
                if (cartData.hasItems()) {
                    tabs.addTab(
                        tabs.newTab().setText(R.string.tab_items_cart)
                            .setTag(0)
                            .setCustomView(R.layout.badged_tab)
                    )
                } else if (checkoutType == 0) {
                    checkoutType = -1
                }
                if (cartData.hasZooItems()) {
                    tabs.addTab(
                        tabs.newTab().setText(R.string.tab_zoo_cart)
                            .setTag(1)
                            .setCustomView(R.layout.badged_tab)
                    )
                } else if (checkoutType == 1) {
                    checkoutType = -1
                }
                if (cartData.hasCertificates()) {
                    tabs.addTab(
                        tabs.newTab().setText(R.string.tab_certificates_cart)
                            .setTag(2)
                            .setCustomView(R.layout.badged_tab)
                    )
                } else if (checkoutType == 2) {
                    checkoutType = -1
                }
                tabs.addOnTabSelectedListener(cartDataListener)
                // One non-empty list hides the bar, three make it scrollable, and two make it
                // fixed. For example, items plus certificates give 2, so the bar is fixed and
                // visible. With no non-empty list the count is 0, so the bar stays visible with no
                // tabs.
                if (cartData.notEmptyListCount() == 1) {
                    tabs.visibility = View.GONE
                } else {
                    if (cartData.notEmptyListCount() == 3) {
                        tabs.tabMode = TabLayout.MODE_SCROLLABLE
                    } else {
                        tabs.tabMode = TabLayout.MODE_FIXED
                    }
                    tabs.visibility = View.VISIBLE
                }
                // The previously selected list is gone: fall back to the first non-empty one.
                if (checkoutType == -1) {
                    // Example: checkoutType was 0 and the cart now holds only certificates, so it
                    // became -1 above and is set to 2 here. If every list is empty it stays -1.
                    if (cartData.hasItems()) {
                        checkoutType = 0
                    } else if (cartData.hasZooItems()) {
                        checkoutType = 1
                    } else if (cartData.hasCertificates()) {
                        checkoutType = 2
                    }
                }
                // TabLayout auto-selects the first tab added while the listener was detached. If
                // the tab matching checkoutType is a different one, selectTab fires the listener,
                // which calls showCart with the same value before the explicit call below.
                for (i in 0 until tabs.tabCount) {
                    val tab = tabs.getTabAt(i)
                    if (tab != null && tab.tag != null) {
                        // The cast holds because every tab built above gets an Int tag.
                        val intTag = tab.tag as Int
                        if (intTag == checkoutType) {
                            tabs.selectTab(tab)
                            break
                        }
                    }
                }
                // Called unconditionally, so the shown list follows checkoutType even when the bar
                // is hidden or the matching tab was already selected.
                showCart(checkoutType)
            }

            fun launchCitySelector() {
                // The outcome of the city chooser arrives in the callback registered with
                // resultLauncher.
                resultLauncher.launch(Intent(requireActivity(), CityChooseActivity::class.java))
            }

            fun processResource(resource: Resource<*>) {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // true starts checkout, while false or missing data sends the user to pick
                        // a city; data of any other type throws on the cast.
                        when (resource.data as Boolean?) {
                            true -> startCheckout()
                            false, null -> launchCitySelector()
                        }
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.error
                        error?.let {
                            // An error dialog is shown only when the resource carries an error.
                            // LOADING changes nothing.
                            UiUtils.showErrorDialogWithCallback(error, requireContext())
                        }
                    }
                    Resource.Status.LOADING -> {}
                }
            }

            fun fillPager(pager: PagingData<Any>?) {
                val pgr = pager
                // A null pager submits empty data, which clears the list. Submission is tied to
                // the view lifecycle, so it stops when the view is destroyed.
                pagedAdapter.submitData(viewLifecycleOwner.lifecycle, pgr ?: PagingData.empty<Any>())
            }

            fun loadState(combinedLoadStates: CombinedLoadStates) {
                when (combinedLoadStates.refresh) {
                    is LoadState.Loading -> {}
                    is LoadState.Error -> {}
                    is LoadState.NotLoading -> {
                        // Once a refresh has finished, the state adapter is hidden only when
                        // paging has reached its end with zero items. For example, end reached and
                        // 0 items hides it, while end reached with 3 items shows it. Loading and
                        // Error leave it as it was.
                        val tail = combinedLoadStates.append.endOfPaginationReached
                        if (tail && pagedAdapter.differ.itemCount == 0) {
                            stateAdapter.setShown(false, false)
                        } else {
                            stateAdapter.setShown(true, false)
                        }
                    }
                }
            }

            fun trackTabClick(item: Item) {
                val event = item.event
                // Depends on enum order: ordinal 1 is buy, 2 and 3 are quantity, 4 is remove,
                // and every other ordinal is not tracked. Reordering the enum changes which event
                // gets sent.
                val ordinal = event.ordinal
                val quantityEvent = UiElement.uiItem024
                when (ordinal) {
                    1 -> AnUtils.trackEvent(UiElement.uiItem028)
                    2 -> AnUtils.trackEvent(quantityEvent)
                    3 -> AnUtils.trackEvent(quantityEvent)
                    4 -> AnUtils.trackEvent(UiElement.uiItem032)
                }
            }

            fun trackItemClick(item: Item) {
                val event = item.event
                // Same ordinal mapping as trackTabClick, but it sends the item-list analytics
                // events instead of the tab ones.
                val ordinal = event.ordinal
                val quantityEvent = UiElement.uiItem065
                when (ordinal) {
                    1 -> AnUtils.trackEvent(UiElement.uiItem066)
                    2 -> AnUtils.trackEvent(quantityEvent)
                    3 -> AnUtils.trackEvent(quantityEvent)
                    4 -> AnUtils.trackEvent(UiElement.uiItem067)
                }
            }

            when (selector) {
                0 -> {
                    processResource((value as Resource<*>))
                }
                1 -> {
                    val offer = value as ItemOffer
                    // Navigation happens only when the offer has a special id; offers without one
                    // are ignored.
                    val specialId = offer.specialId
                    specialId?.let {
                        val id = specialId.toLong()
                        navigate(FragmentFactory.newSpecialFragment(id))
                    }
                }
                2 -> {
                    loadState((value as CombinedLoadStates))
                }
                3 -> {
                    showPromoError((value as String))
                }
                4 -> {
                    val source = value as Item
                    removeSourceOnZeroCount(source)
                }
                5 -> {
                    val cartData = value as Resource<*>
                    val isLoading = cartData.isLoading
                    // Measured before this update, so the header fills the screen when the cart
                    // list is currently empty.
                    headerAdapter.isFillParent = cartAdapter.items.isEmpty()
                    if (isLoading) {
                        headerAdapter.showEmpty()
                    } else {
                        headerAdapter.hide()
                    }
                    when (cartData.status) {
                        Resource.Status.SUCCESS -> {
                            val data = cartData.data as Cart?
                            val cartDataListener = cartListener
                            // A cart with any content emits on cartRequests, which restarts the
                            // paging chain in PagingCollectLambda. A null or empty cart instead
                            // clears the paged adapter.
                            if (data != null && data.hasAny()) {
                                sectionViewModel().cartRequests.tryEmit(Unit)
                            } else {
                                pagedAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty<Any>())
                            }
                            // The clear action is visible whenever data exists, even if the cart
                            // has no content.
                            clearMenuItem?.isVisible = data != null
                            if (data != null) {
                                configureCheckoutTabs(data, cartDataListener)
                            } else {
                                // Without cart data every section is hidden except orderViewModel,
                                // which is shown. The tabs are detached and removed, and the
                                // bottom panel is gone.
                                itemsHeaderAdapter.setShown(false, false)
                                cartAdapter.setShown(false, false)
                                headerAdapter.setShown(false, false)
                                pagedAdapter.setShown(false, false)
                                offersAdapter.setShown(false, false)
                                stateAdapter.setShown(false, false)
                                promocodeAdapter.setShown(false, false)
                                summaryAdapter.setShown(false, false)
                                orderViewModel.setShown(true, false)
                                viewBinding.tabLayout.removeOnTabSelectedListener(cartDataListener)
                                viewBinding.tabLayout.removeAllTabs()
                                val bottomPanel = viewBinding.bottomPanel
                                bottomPanel.visibility = View.GONE
                            }
                        }
                        Resource.Status.LOADING -> {}
                        Resource.Status.ERROR -> {
                            val error = cartData.error
                            // The action comes from the parsed API error, and a "change_city"
                            // action gets a dialog whose callback is handed to ActionDispatcher.
                            val action = if (error != null) UiUtils.parseApiError(error)?.action else null
                            val isChangeCity = action == "change_city"
                            if (isChangeCity) {
                                // error is non-null here because action can only be "change_city"
                                // when error was non-null.
                                UiUtils.showErrorDialogWithCallback(error!!, requireContext()) { ActionDispatcher(fragment, 18)(it) }
                            } else {
                                val header = headerAdapter
                                val err = cartData.error
                                // Any other error is shown in the header; with no error object the
                                // message is the empty string.
                                val msg = if (err != null) UiUtils.getErrorDescription(err, requireContext()) else null
                                header.showMessage(msg.orEmpty())
                            }
                        }
                    }
                }
                6 -> {
                    // The cast to PagingData<Any> is unchecked, so a PagingData of another element
                    // type passes here.
                    fillPager((value as PagingData<Any>?))
                }
                7 -> {
                    trackTabClick((value as Item))
                }
                else -> {
                    trackItemClick((value as Item))
                }
            }
        }
    }
}
