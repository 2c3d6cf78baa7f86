/*
 * Routes each emitted value to one handler. Some handlers only store the value in a view model's
 * state (kinds 2, 7, 9) or forward it (kind 4); others drive a screen from a Resource by toggling
 * loading, empty, content and error views (kinds 3, 6, 8). Kind 5 reconnects the view model's
 * sockets when a new token arrives, and kinds 0, 1, 19 and 20 update a cart, a web view, a
 * redirect and a card list. Error branches hand showError a SharedFlowCollector with its own
 * number as the retry handler.
 */
package app.ui.cart

import android.content.Intent
import android.view.View
import app.callback.SharedFlowCollector
import app.order.cart.CheckOrderInStoreFragment
import app.connection.ReconnectReason
import app.di2.AppLogger
import sdk.diagnostics.LogCategory
import sdk.diagnostics.LogLevel2 as LogLevel
import app.pelnetia.PelneTiaFragment
import app.pelnetia.PelneTiaViewModel
import ui.orders.OrdersViewModel
import ui.orders.SwitchLambda
import app.promo.PromoViewModel
import app.rating.WebViewModel
import app.auth2.OrderViewModel
import app.ui.UiUtils
import app.ui.showError
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentWebBinding
import app.camera.CartFragment
import com.cyroren.pz.ui.promo.PromoActivity
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.Promo
import com.cyroren.pz.valueobject.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.FakeBankAuthData
import app.payment.FakeBankFragment
import app.payment.CardSelectionFragment
import app.payment.CardsListData

/**
 * Flow collector shared by several screens; [kind] selects which handler runs for [target].
 */
class StateCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each branch casts both value and target to fixed types. A kind paired with the wrong objects
     * throws ClassCastException. Kinds not listed throw NoWhenBranchMatchedException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> run {
                val pair = value as Pair<*, *>
                val cartFragment = target as CartFragment
                // Only the pair's second element is read; the limit dialog is shown whether or not
                // an item came with it.
                val item = pair.second as Item?
                if (item != null) cartFragment.onItemChanged(item)
                MaterialAlertDialogBuilder(cartFragment.requireContext(), R.style.DialogTheme)
                    .setMessage(R.string.error_limit_reached)
                    .setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            1 -> {
                val str = value as String
                (target as FragmentWebBinding).webView.loadUrl(str)
            }
            2 -> {
                val resource = value as Resource<*>
                val urlState = (target as WebViewModel).urlState
                // Null data or a null parameter value both store an empty string, so this handler
                // never writes null into urlState.
                urlState.value = (resource.data as Parameter?)?.value ?: ""
            }
            3 -> {
                val resource = value as Resource<*>
                val checkOrderInStoreFragment = target as CheckOrderInStoreFragment
                val response2 = resource.data as OrderCheckResponseStore?
                val loadingState = checkOrderInStoreFragment.itemsAdapter
                val loading = resource.isLoading
                // No response means the items adapter is marked empty, even while loading.
                loadingState.setEmpty(response2 == null)
                val binding = checkOrderInStoreFragment.binding.progress
                binding.setVisibility(if (loading) View.VISIBLE else View.GONE)
                // The full-list spinner is shown only while loading and the view model's current
                // state holds no data; a refresh over already loaded data keeps the list and hides
                // the spinner.
                if (loading && (checkOrderInStoreFragment.viewModel.resourceState.value.data as OrderCheckResponseStore?) == null) {
                    loadingState.showLoading()
                } else {
                    loadingState.hideLoading()
                }
                // A response fills header, footer, item list and summary and reveals content
                // whatever the status, so cached data carried by a LOADING resource is shown at
                // once.
                if (response2 != null) {

                    val storeViewModel = checkOrderInStoreFragment.headerAdapter
                    storeViewModel.setItem(response2)
                    val headerItemAdapter = checkOrderInStoreFragment.footerAdapter
                    headerItemAdapter.setItem(checkOrderInStoreFragment.getString(R.string.items_can_pickup_today))
                    checkOrderInStoreFragment.storeViewModel.submitList(response2.items, null)

                    val cartSummaryAdapter = checkOrderInStoreFragment.summaryAdapter
                    cartSummaryAdapter.setItem(response2)
                    checkOrderInStoreFragment.binding.content.setVisibility(View.VISIBLE)
                }
                when (resource.status) {
                    Resource.Status.LOADING -> run {}
                    Resource.Status.SUCCESS -> run {
                        // 0 and 8 are View.VISIBLE and View.GONE, so a success with no data hides
                        // the content.
                        checkOrderInStoreFragment.binding.content.setVisibility(if (response2 != null) 0 else 8)
                    }
                    Resource.Status.ERROR -> run {
                        val error = resource.error
                        // An error resource with no error object shows nothing.
                        if (error != null) {
                            error.showError(
                                checkOrderInStoreFragment.requireContext(),
                                onRetry = SharedFlowCollector(checkOrderInStoreFragment, 13)
                            )
                        }
                    }
                }
            }
            4 -> {
                (target as OrdersViewModel).errorFlow.tryEmit(value as Resource<*>)
            }
            5 -> {
                // The value must be a String or this cast fails before any reconnect.
                val jwt = value as String

                AppLogger.debug("JwtWssService", "JWT updated, reconnecting sockets...")
                target as OrderViewModel

                val orderViewModel: OrderViewModel = target

                val isOnline = orderViewModel.networkState.isOnline
                val isForeground = orderViewModel.appState.isForeground
                // Sockets are reconnected only when both online and in the foreground; otherwise
                // only a warning is logged and nothing else changes.
                if (isOnline && isForeground) {


                    AppLogger.log(
                        LogLevel.INFO, LogCategory.REALTIME, "JwtWssService",
                        "reconnectSockets (JWT updated): online=$isOnline foreground=$isForeground sockets=${orderViewModel.sockets.size}"
                    )
                    // The retry counter is reset once, before the loop, not per socket.
                    orderViewModel.retryCount = 0
                    for (socket in orderViewModel.sockets) {
                        // Each socket gets reason NONE before connect is called on it.
                        socket.setReconnectReason(ReconnectReason.NONE)
                        socket.connect()
                    }
                } else {

                    AppLogger.log(
                        LogLevel.WARN, LogCategory.REALTIME, "JwtWssService",

                        "reconnectSockets (JWT updated) SKIPPED: online=$isOnline foreground=$isForeground " +
                                "— sockets stay on old token until next foreground/online"
                    )
                }

            }
            6 -> {
                val resource = value as Resource<*>
                val pelneTiaFragment = target as PelneTiaFragment
                val stateSection = pelneTiaFragment.stateSection

                // The loading indicator follows isLoading on its own, separately from the status
                // branches below.
                if (resource.isLoading) {
                    stateSection.showLoading()
                } else {
                    stateSection.hideLoading()
                }
                when (resource.status) {
                    Resource.Status.LOADING -> run {}
                    Resource.Status.SUCCESS -> run {
                        val list = resource.data as List<*>?
                        val binding = pelneTiaFragment.viewBinding
                        // A null or empty list shows the empty layout and hides the list without
                        // submitting, so the adapter keeps its previous contents.
                        if (list.isNullOrEmpty()) {

                            binding.emptyLayout.setVisibility(View.VISIBLE)
                            binding.recyclerView.setVisibility(View.GONE)
                        } else {

                            binding.emptyLayout.setVisibility(View.GONE)
                            binding.recyclerView.setVisibility(View.VISIBLE)
                            pelneTiaFragment.adapter.submitList(list, null)
                        }
                    }
                    Resource.Status.ERROR -> run {
                        val errorState = stateSection
                        val error = resource.error
                        // A null error still calls showError, with a null message.
                        errorState.showError(
                            error?.let {
                                UiUtils.getErrorMessage(pelneTiaFragment.requireContext(), it)
                            }
                        )
                    }
                }
            }
            7 -> {
                // The element type is not checked at runtime; the resource is stored as it comes.
                val resource = value as Resource<List<Item>>
                val loading = (target as PelneTiaViewModel).resourceState
                loading.value = resource
            }
            8 -> {

                val promoResource = value as Resource<*>
                val ratingActivity = target as PromoActivity

                when (promoResource.status) {
                    Resource.Status.LOADING -> run {}
                    Resource.Status.SUCCESS -> run {
                        val promo = promoResource.data as Promo?
                        if (promo != null) {
                            val binding = ratingActivity.viewBinding
                            val imageView = binding.image
                            imageView.load(promo.imageOfferUrl) {
                                placeholder(R.drawable.placeholder_card)
                            }
                            binding.offerName.text = promo.offerName
                            binding.conditions.text = promo.conditions
                            binding.promocodeName.text = promo.promocodeName
                            binding.comments.text = promo.comments
                        }
                    }
                    Resource.Status.ERROR -> run {
                        val error = promoResource.error
                        if (error != null) {
                            error.showError(
                                ratingActivity,
                                onRetry = SharedFlowCollector(ratingActivity, 24)
                            )
                        }
                    }
                }
            }
            9 -> {
                val resource = value as Resource<Any>
                val loading = (target as PromoViewModel).uiState
                loading.value = resource
            }
            19 -> {
                // putExtra accepts this object only through its Parcelable or Serializable
                // overload, so FakeBankAuthData must be one of them.
                val data = value as FakeBankAuthData
                val fakeBankFragment = target as FakeBankFragment
                // requireActivity throws if the fragment is no longer attached.
                val activity = fakeBankFragment.requireActivity()
                val context = fakeBankFragment.context
                val intent2 = Intent(context, RedirectActivity::class.java)
                    .putExtra("FAKE_BANK_AUTH_INTENT_KEY", data)
                activity.startActivity(intent2)
            }
            20 -> {
                val data = value as CardsListData
                val sectionAdapter = (target as CardSelectionFragment).cardsListAdapter
                // The card list replaces the adapter's contents.
                sectionAdapter.submitList(data.cardsList)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
