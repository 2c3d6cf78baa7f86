/*
 * Holds a payload and a boolean flag that its suspending methods pass on: to the presenter after a
 * token refresh, to a web view loader, to the orders flow and its collector, and to a chat API
 * call. The methods are independent of one another, and each uses only the parts of that state it
 * needs.
 */
package app.chat.presenter

import app.auth2.TokenRefresher
import app.container.ContainerLauncher
import app.data2.OrdersRepository
import app.lifecycle.AppContainer
import app.di2.AppLogger
import ui.orders.OrdersCollector
import ui.orders.OrdersViewModel
import app.popup.WebViewLoader
import ok.ChatApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TokenRefreshJob(private val payload: Any?, private val flag: Boolean) {
    suspend fun refreshUserToken(presenter: ChatPresenter) {
        // A null token is logged and the presenter is still told through onTokenRefreshed, but
        // storage is left untouched.
        val token = TokenRefresher.refreshToken() ?: run {
            AppLogger.error("RetrofitModule", "refresh token error", null)
            presenter.onTokenRefreshed(flag)
            return
        }
        // Storage is fetched from the app container once and kept on the presenter for later
        // calls.
        if (presenter.userStorage == null) {
            presenter.userStorage = AppContainer.instance.getUserStorage()
        }
        val user = presenter.userStorage?.getUser()
        user?.setToken(token)
        presenter.userStorage?.saveUser(user)
        presenter.onTokenRefreshed(flag)
    }

    suspend fun showPopupAndCancel() {
        try {
            // A payload that is not a WebViewLoader throws here and is logged by the catch.
            val loader = payload as WebViewLoader
            withContext(Dispatchers.IO) { loader.load(flag) }
        } catch (th: Throwable) {
            AppLogger.error("showPopup()/getLoadWebViewObserver()", th.toString(), th)
        } finally {
            // Runs after success or failure, so the popup job is always cancelled and cleared.
            ContainerLauncher.popupJob?.cancel(null)
            ContainerLauncher.popupJob = null
        }
    }

    suspend fun collectOrders(viewModel: OrdersViewModel) {
        // Suspends until the orders flow completes, handing each value to the collector.
        OrdersRepository.ordersFlow(viewModel.state, flag).collect(OrdersCollector(viewModel, flag))
    }

    suspend fun sendDelayedAuth(api: ChatApi): Any? {
        return api.execute(flag)
    }
}
