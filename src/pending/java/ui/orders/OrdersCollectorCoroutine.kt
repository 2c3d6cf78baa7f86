package ui.orders

import app.cart2.ScreenFactory
import app.itemdetails.ItemDetailsFragment
import app.ui.UiUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.OrderItem
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun OrdersFragment.collectOrders(scope: CoroutineScope) {
    val openOrder: suspend (Order) -> Unit = { openOrderDetails(it) }
    val openItem: suspend (OrderItem) -> Unit = {
        openScreen(
            ScreenFactory.newDetailsFragment(
                ItemDetailsFragment.Companion, it.id, it.name, "Orders"
            )
        )
    }
    // Deletes only after a yes answer. It is collected in the view lifecycle scope rather than
    // scope, so the answer is still handled if scope is cancelled while the dialog is open.
    val deleteOrder: suspend (Order) -> Unit = { order ->
        UiUtils.showConfirmDialog(requireContext(), null, String.format(getString(R.string.message_delete_order), order.displayNumber), R.string.button_yes, R.string.button_no)
            .filter { it }
            .onEach { getOrdersViewModel().deleteOrder(order) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
    val errorHandler: suspend (Resource<*>) -> Unit = { it.error?.let { UiUtils.showErrorDialogWithCallback(it, requireContext()) }}
    val tabsHandler: suspend (Resource<*>) -> Unit = {
        val footerAdapter = footerAdapter.value
        if (it.isLoading) footerAdapter.showLoading() else footerAdapter.hide()
        when (it.status) {
            Resource.Status.LOADING -> {}
            Resource.Status.SUCCESS -> {
                (it.data as Pair<*, *>?)?.let { (first, second) ->
                    val hasOrders = (first as Number).toInt() > 0
                    val hasCertificates = (second as Number).toInt() > 0
                    // The listener is detached while tabs are rebuilt so that removing, adding and
                    // selecting tabs fire no selection callbacks.
                    tabLayout.removeOnTabSelectedListener(tabSelectionListener)
                    tabLayout.removeAllTabs()
                    if (hasOrders) {
                        tabLayout.addTab(tabLayout.newTab()
                            .setText(R.string.tab_orders).setTag(0))
                    } else if (0 == selectedTab) {
                        // A selection whose tab no longer exists is reset to -1 so a fallback can
                        // be chosen below.
                        selectedTab = -1
                    }
                    if (hasCertificates) {
                        tabLayout.addTab(tabLayout.newTab()
                            .setText(R.string.tab_certificates).setTag(1))
                    } else if (1 == selectedTab) {
                        selectedTab = -1
                    }
                    // The tab row appears only when both tabs exist.
                    tabsContainer.isVisible = tabLayout.tabCount > 1
                    if (selectedTab == -1) {
                        // Orders take precedence over certificates when falling back.
                        if (hasOrders) selectedTab = 0
                        else if (hasCertificates) selectedTab = 1
                    }
                    // Tabs are matched by tag, not index: with only certificates present, that tab
                    // sits at index 0 but carries tag 1.
                    for (i in 0 until tabLayout.tabCount) {
                        val tab = tabLayout.getTabAt(i) ?: continue
                        val tag = tab.tag ?: continue
                        if (tag as Int == selectedTab) {
                            tabLayout.selectTab(tab)
                            break
                        }
                    }
                    tabLayout.addOnTabSelectedListener(tabSelectionListener)
                    // Load the orders if none are loaded yet
                    if ((getOrdersViewModel().ordersState.value.data as Collection<*>?).isNullOrEmpty()) {
                        // Loads only when nothing is loaded yet, so rebuilding tabs keeps existing
                        // data.
                        getOrdersViewModel().refresh(fromCertificates = selectedTab == 1)
                    }
                }
            }
            Resource.Status.ERROR -> {
                footerAdapter.showMessage(it.error?.let { error -> UiUtils.getErrorDescription(error, requireContext()) })
            }
        }
    }
    val ordersHandler: suspend (Resource<*>) -> Unit = {
        val ordersBindingContainer = viewBindingContainer
        if (it.isLoading) footerAdapter.value.showLoading() else footerAdapter.value.hide()
        @Suppress("UNCHECKED_CAST")
        val orders = it.data as List<Order>?
        val activeOrders = orders?.filter { order -> !order.status.isOver }
        val overOrders = orders?.filter { order -> order.status.isOver }
        if (activeOrders.isNullOrEmpty()) {
            topHeader.value.setShown(false, /* animate = */ false)
            topAdapter.setItems(null, null)
        } else {
            // Headers appear only on the orders tab, where selectedTab is 0.
            topHeader.value.setShown(selectedTab == 0, /* animate = */ false)
            topAdapter.setItems(activeOrders, null)
        }
        if (overOrders.isNullOrEmpty()) {
            bottomHeader.value.setShown(false, /* animate = */ false)
            bottomAdapter.setItems(null, null)
        } else {
            bottomHeader.value.setShown(selectedTab == 0, /* animate = */ false)
            bottomAdapter.setItems(overOrders, null)
        }
        // Hide or show the list or empty view
        ordersBindingContainer.emptyContainer.isVisible = false
        listBinding.list.isVisible = true
        when (it.status) {
            Resource.Status.LOADING -> {}
            // The empty view appears only after a successful load with no orders; while loading,
            // the list stays visible.
            Resource.Status.SUCCESS -> if (orders.isNullOrEmpty()) {
                ordersBindingContainer.emptyContainer.isVisible = true
                listBinding.list.isInvisible = true
                topHeader.value.setShown(false, /* animate = */ false)
                bottomHeader.value.setShown(false, /* animate = */ false)
            }
            Resource.Status.ERROR -> {
                footerAdapter.value.showMessage(it.error?.let { error -> UiUtils.getErrorDescription(error, requireContext()) })
            }
        }
    }
    topAdapter.orderClicks.onEach(openOrder).launchIn(scope)
    topAdapter.itemClicks.onEach(openItem).launchIn(scope)
    bottomAdapter.orderClicks.onEach(openOrder).launchIn(scope)
    bottomAdapter.deleteClicks.onEach(deleteOrder).launchIn(scope)
    bottomAdapter.itemClicks.onEach(openItem).launchIn(scope)
    val ordersContainerBinding = viewBindingContainer
    // Starts invisible rather than gone, so it keeps its layout space until the first result
    // arrives.
    ordersContainerBinding.emptyContainer.isInvisible = true
    ordersContainerBinding.primaryButton.clicks().onEach { openScreen(ScreenFactory.newCatalogFragment(clearTop = true)) }.launchIn(scope)
    ordersContainerBinding.secondaryButton.clicks().onEach { getOrdersViewModel().signIn() }.launchIn(scope)
    // Tabs are subscribed before orders so the tabs handler can set selectedTab before the orders
    // handler reads it.
    getOrdersViewModel().tabsState.onEach(tabsHandler).launchIn(scope)
    getOrdersViewModel().ordersState.onEach(ordersHandler).launchIn(scope)
    getOrdersViewModel().errorFlow.filterNotNull().onEach(errorHandler).launchIn(scope)
}
