/*
 * Wires the orders screen to its view model and adapters while the given scope is active. Click
 * flows from the active and finished order adapters lead to navigation or a delete confirmation,
 * and the empty view's buttons lead to groups or sign-in. The tabs, orders and error flows each
 * update the UI. The tabs and orders handlers share the fragment's currentTab and footerSection:
 * tabs decide which tab is current and may start a refresh, and orders read currentTab to decide
 * header visibility.
 */
package ui.orders

import app.cart2.ScreenFactory
import android.content.Intent
import com.cyroren.pz.ui.auth.AuthActivity
import groups.GroupsFragment
import app.ui.UiUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.clicks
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
    // Delegates to the fragment's companion openOrder, passing this fragment.
    val openOrder: suspend (Order) -> Unit = { OrdersFragment.openOrder(this, it) }
    // Opens a screen built from the item's id and name, passing null and "Orders" as the remaining
    // arguments.
    val openItem: suspend (OrderItem) -> Unit = {
        navigate(
            ScreenFactory.newInstance(
                it.id, it.name, null, "Orders"
            )
        )
    }
    // Only a true result from the confirm dialog, the yes button, deletes the order. This
    // collection runs in the view lifecycle scope rather than in scope, so it keeps running after
    // scope is cancelled until the view is destroyed.
    val deleteOrder: suspend (Order) -> Unit = { order ->
        UiUtils.showConfirmDialog(requireContext(), null, String.format(getString(R.string.message_delete_order), order.displayNumber), R.string.button_yes, R.string.button_no)
            .filter { it }
            .onEach { viewModel.deleteOrder(order) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
    // Shows a dialog only when the resource carries an error.
    val errorHandler: suspend (Resource<*>) -> Unit = { it.error?.let { UiUtils.showErrorDialogWithCallback(it, requireContext()) }}
    // Expects the data to be a Pair of counts, orders first and certificates second, and rebuilds
    // the tab bar from them.
    val tabsHandler: suspend (Resource<*>) -> Unit = {
        val footerAdapter = footerSection
        if (it.isLoading) footerAdapter.showLoading() else footerAdapter.hide()
        when (it.status) {
            Resource.Status.LOADING -> {}
            Resource.Status.SUCCESS -> {
                (it.data as Pair<*, *>?)?.let { (first, second) ->
                    val hasOrders = (first as Number).toInt() > 0
                    val hasCertificates = (second as Number).toInt() > 0
                    // The listener is detached while tabs are removed, added and selected so that
                    // these calls do not reach tabSelectionListener; it is attached again after
                    // selection.
                    tabLayout.removeOnTabSelectedListener(tabSelectionListener)
                    tabLayout.removeAllTabs()
                    if (hasOrders) {
                        tabLayout.addTab(tabLayout.newTab()
                            .setText(R.string.tab_orders).setTag(0))
                    } else if (0 == currentTab) {
                        currentTab = -1
                    }
                    if (hasCertificates) {
                        tabLayout.addTab(tabLayout.newTab()
                            .setText(R.string.tab_certificates).setTag(1))
                    } else if (1 == currentTab) {
                        currentTab = -1
                    }
                    // The tab bar is shown only when both kinds of tab exist.
                    tabsContainer.isVisible = tabLayout.tabCount > 1
                    // Example: with counts (0, 3) and currentTab 0, the orders tab is skipped and
                    // currentTab becomes -1, then 1, so the certificates tab is selected.
                    if (currentTab == -1) {
                        if (hasOrders) currentTab = 0
                        else if (hasCertificates) currentTab = 1
                    }
                    // Tabs are matched by tag (0 orders, 1 certificates), not by index, because
                    // with only certificates present that tab sits at index 0.
                    for (i in 0 until tabLayout.tabCount) {
                        val tab = tabLayout.getTabAt(i) ?: continue
                        val tag = tab.tag ?: continue
                        if (tag as Int == currentTab) {
                            tabLayout.selectTab(tab)
                            break
                        }
                    }
                    tabLayout.addOnTabSelectedListener(tabSelectionListener)
                    // Load the orders if none are loaded yet
                    if ((viewModel.ordersState.value.data as Collection<*>?).isNullOrEmpty()) {
                        // The refresh targets certificates only when the certificates tab is
                        // current.
                        viewModel.refresh(fromCertificates = currentTab == 1)
                    }
                }
            }
            Resource.Status.ERROR -> {
                // A missing error gives an empty footer message.
                footerAdapter.showMessage(it.error?.let { error -> UiUtils.getErrorDescription(error, requireContext()) }.orEmpty())
            }
        }
    }
    // Splits the orders by status.isOver into the active and finished sections, each with its own
    // header.
    val ordersHandler: suspend (Resource<*>) -> Unit = {
        val ordersBindingContainer = emptyViewBinding
        if (it.isLoading) footerSection.showLoading() else footerSection.hide()
        @Suppress("UNCHECKED_CAST")
        val orders = it.data as List<Order>?
        val activeOrders = orders?.filter { order -> !order.status.isOver }
        val overOrders = orders?.filter { order -> order.status.isOver }
        if (activeOrders.isNullOrEmpty()) {
            activeOrdersHeader.setShown(false, /* animate = */ false)
            // Submitting null clears the section when it has no orders.
            activeOrdersAdapter.submitList(null, null)
        } else {
            // Headers appear only on the orders tab, where currentTab is 0.
            activeOrdersHeader.setShown(currentTab == 0, /* animate = */ false)
            activeOrdersAdapter.submitList(activeOrders, null)
        }
        if (overOrders.isNullOrEmpty()) {
            finishedOrdersHeader.setShown(false, /* animate = */ false)
            finishedOrdersAdapter.submitList(null, null)
        } else {
            finishedOrdersHeader.setShown(currentTab == 0, /* animate = */ false)
            finishedOrdersAdapter.submitList(overOrders, null)
        }
        // Hide or show the list or empty view
        ordersBindingContainer.emptyContainer.isVisible = false
        viewBinding.recyclerView.isVisible = true
        when (it.status) {
            Resource.Status.LOADING -> {}
            // A successful but empty or null list swaps the list for the empty container and hides
            // both headers. The recycler is made invisible rather than gone, so it keeps its
            // layout space. While loading, the list stays visible.
            Resource.Status.SUCCESS -> if (orders.isNullOrEmpty()) {
                ordersBindingContainer.emptyContainer.isVisible = true
                viewBinding.recyclerView.isInvisible = true
                activeOrdersHeader.setShown(false, /* animate = */ false)
                finishedOrdersHeader.setShown(false, /* animate = */ false)
            }
            Resource.Status.ERROR -> {
                footerSection.showMessage(it.error?.let { error -> UiUtils.getErrorDescription(error, requireContext()) }.orEmpty())
            }
        }
    }
    activeOrdersAdapter.orderClicks.onEach(openOrder).launchIn(scope)
    activeOrdersAdapter.itemClicks.onEach(openItem).launchIn(scope)
    finishedOrdersAdapter.orderClicks.onEach(openOrder).launchIn(scope)
    // Only finished orders offer delete clicks.
    finishedOrdersAdapter.deleteClicks.onEach(deleteOrder).launchIn(scope)
    finishedOrdersAdapter.itemClicks.onEach(openItem).launchIn(scope)
    val ordersContainerBinding = emptyViewBinding
    // The empty container starts invisible until ordersHandler sees a successful empty result.
    ordersContainerBinding.emptyContainer.isInvisible = true
    ordersContainerBinding.primaryButton.clicks().onEach { navigate(GroupsFragment(), true) }.launchIn(scope)
    ordersContainerBinding.secondaryButton.clicks().onEach { startActivity(Intent(requireContext(), AuthActivity::class.java)) }.launchIn(scope)
    // Tabs are subscribed before orders so the tabs handler can set currentTab before the orders
    // handler reads it.
    viewModel.tabsState.onEach(tabsHandler).launchIn(scope)
    viewModel.ordersState.onEach(ordersHandler).launchIn(scope)
    // Null values on the error flow are skipped.
    viewModel.errorFlow.filterNotNull().onEach(errorHandler).launchIn(scope)
}
