package app.ui.cart

import android.content.Intent
import app.action.SuspendAction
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
import app.vector.ActivityComponent
import app.vector.ErrorTypeSwitchMap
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
import app.payment.aq_2
import app.payment.b00
import app.payment.bx
import app.payment.c10
import app.payment.cj_2
import app.payment.d2_2
import app.payment.d9_2
import app.payment.di_2
import app.payment.dk_2
import app.payment.dn_2
import app.payment.ek_2
import app.payment.eu
import app.payment.f8_2
import app.payment.fh_2
import app.payment.h5_2
import app.payment.h9_2
import app.payment.hp_2
import app.payment.hz
import app.payment.id_2
import app.payment.io_2
import app.payment.j8_2
import app.payment.jt
import app.payment.kq_2
import app.payment.nf
import app.payment.o3_2
import app.payment.og_2
import app.payment.om_2
import app.payment.or_2
import app.payment.p7_2
import app.payment.pg_2
import app.payment.q5_2
import app.payment.r10
import app.payment.r6_2
import app.payment.r8_2
import app.payment.te_2
import app.payment.ub_2
import app.payment.ut
import app.payment.wx
import app.payment.x10
import app.payment.xk_2
import app.payment.ya
import app.payment.yf_2
import app.payment.yt
import app.payment.zc_2
import app.payment.zz

/**
 * Flow collector shared by several screens; [kind] selects which handler runs for [target].
 */
class StateCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each branch casts both value and target to fixed types. A kind paired with the wrong objects
     * throws ClassCastException. Kinds not listed fall through to the last branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The changed item is forwarded only when present. The limit dialog is shown on every
            // emission, including a null item.
            0 -> run {
                val pair = value as Pair<*, *>
                val cartFragment = target as CartFragment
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
                // A missing parameter or missing data sets the URL to an empty string.
                urlState.value = (resource.data as Parameter?)?.value ?: ""
            }
            3 -> {
                val resource = value as Resource<*>
                val checkOrderInStoreFragment = target as CheckOrderInStoreFragment
                val response2 = resource.data as OrderCheckResponseStore?
                val loadingState = checkOrderInStoreFragment.itemsAdapter
                val loading = resource.isLoading
                // The empty state follows only whether data is present, independent of status.
                loadingState.setEmpty(response2 == null)
                val binding = checkOrderInStoreFragment.binding.progress
                // 0 is View.VISIBLE and 8 is View.GONE here and below.
                binding.setVisibility(if (loading) 0 else 8)
                // Full-screen loading shows only when nothing was loaded before. Otherwise the
                // progress bar alone shows over existing content.
                if (loading && (checkOrderInStoreFragment.viewModel.resourceState.value.data as OrderCheckResponseStore?) == null) {
                    loadingState.showLoading()
                } else {
                    loadingState.hideLoading()
                }
                // Sections are refilled whenever data is present, even while still loading.
                if (response2 != null) {

                    val storeViewModel = checkOrderInStoreFragment.headerAdapter
                    storeViewModel.setItem(response2)
                    val headerItemAdapter = checkOrderInStoreFragment.footerAdapter
                    headerItemAdapter.setItem(checkOrderInStoreFragment.getString(R.string.items_can_pickup_today))
                    checkOrderInStoreFragment.storeViewModel.submitList(response2.items, null)

                    val cartSummaryAdapter = checkOrderInStoreFragment.summaryAdapter
                    cartSummaryAdapter.setItem(response2)
                    checkOrderInStoreFragment.binding.content.setVisibility(0)
                }
                when (resource.status) {
                    Resource.Status.LOADING -> run {}
                    Resource.Status.SUCCESS -> run {
                        // On success the content is hidden only when there is no data. During
                        // loading it keeps the visibility set above.
                        checkOrderInStoreFragment.binding.content.setVisibility(if (response2 != null) 0 else 8)
                    }
                    Resource.Status.ERROR -> run {
                        val error = resource.error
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
                val jwt = value as String

                AppLogger.debug("JwtWssService", "JWT updated, reconnecting sockets...")
                target as OrderViewModel

                val orderViewModel: OrderViewModel = target

                val isOnline = orderViewModel.networkState.isOnline
                val isForeground = orderViewModel.appState.isForeground
                // Both conditions are required. Otherwise the sockets are left connected as they
                // are, which the warning below records.
                if (isOnline && isForeground) {


                    AppLogger.log(
                        LogLevel.INFO, LogCategory.REALTIME, "JwtWssService",
                        "reconnectSockets (JWT updated): online=$isOnline foreground=$isForeground sockets=${orderViewModel.sockets.size}"
                    )
                    // The retry counter is cleared before the new round of connects, so the new
                    // token starts with a fresh count.
                    orderViewModel.retryCount = 0
                    for (socket in orderViewModel.sockets) {
                        // The reason is cleared before each connect.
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

                // The loading indicator follows isLoading regardless of which status branch runs
                // below.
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
                        // Null and empty lists both show the empty view. A list is submitted only
                        // when it has items.
                        if (list.isNullOrEmpty()) {

                            binding.emptyView.setVisibility(0)
                            binding.recyclerView.setVisibility(8)
                        } else {

                            binding.emptyView.setVisibility(8)
                            binding.recyclerView.setVisibility(0)
                            pelneTiaFragment.adapter.submitList(list, null)
                        }
                    }
                    Resource.Status.ERROR -> run {
                        val errorState = stateSection
                        val error = resource.error
                        // A null error passes a null message.
                        errorState.showError(
                            error?.let {
                                UiUtils.getErrorMessage(pelneTiaFragment.requireContext(), it)
                            }
                        )
                    }
                }
            }
            7 -> {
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
            10 -> {
                val errorMapper = value as ErrorTypeSwitchMap
                val cellConfig = (target as ActivityComponent).current
                cellConfig.set(errorMapper)
            }
            11 -> {

                val str = value as String
                val processingPaymentFragment = target as d2_2
                val args = processingPaymentFragment.getArguments()

                var titleStr: String? = null
                if (args != null) {
                    val titleId = args.getInt("title")
                    // Resources.getString never returns null, so the branch below runs only when
                    // there are no arguments.
                    titleStr = processingPaymentFragment.resources.getString(titleId)
                }

                if (titleStr == null) {
                    val toolbar = processingPaymentFragment.b
                    if (toolbar == null) throw bx.a
                    val tView = (toolbar as wx).b
                    tView.text = str
                }
            }
            12 -> {
                val str = value as String
                val binding = (target as r10).c
                binding.text = str
            }
            13 -> {
                val str = value as String
                val fraudBinding = (target as h5_2).b ?: throw bx.a
                val sPayTextView = (fraudBinding as fh_2).b
                sPayTextView.text = str
                sPayTextView.setVisibility(
                    if (!sg.d_2.d(str).isNullOrEmpty()) 0 else 8
                )
            }
            14 -> {
                val intent = value as Intent
                (target as j8_2).startActivity(intent)
            }
            15 -> {
                val data = value as d9_2
                val nfVar = (target as f8_2).b
                if (nfVar == null) throw bx.a
                val binding = nfVar as nf
                val root = binding.b
                val divider = binding.spayValidDataGroup
                // When the flag is false only root's text is updated. The other two text views
                // keep their previous values.
                if (data.a) {
                    divider.setVisibility(0)
                    binding.c.text = data.b
                    root.text = data.c_2
                    binding.f.text = data.d
                } else {
                    divider.setVisibility(8)
                    root.text = data.c_2
                }
            }
            16 -> {
                val data = value as pg_2
                val cardBinding = target as dk_2
                cardBinding.d.text = data.a
                cardBinding.c.text = data.b
                cardBinding.f.text = data.d
                cardBinding.e.text = data.e
                cardBinding.b.text = data.f
            }
            17 -> {
                val str = value as String
                val tdsBinding = target as ub_2
                val appTab = tdsBinding.o() as ek_2
                // The parameter is appended with "&", so str must already carry a query string.
                // The domain depends on which server te_2.a names.
                val url = str + "&returnDomain=" + if (te_2.a == o3_2.PROD_SERVER) "platiecom.ru" else "ift.platiecom.ru"
                val msg = "loadUrl $url"
                yf_2.a(2, msg, "TDsBinding")
                val popupData = tdsBinding.b
                if (popupData == null) throw bx.a
                val container = popupData as c10
                val webView = container.c
                // 4 is View.INVISIBLE: the web view stays in the layout but hidden while the
                // spinner shows.
                webView.setVisibility(4)
                val spinner = container.b
                spinner.setVisibility(0)
                val onAuthErrorListener = SwitchLambda(tdsBinding, 15)
                val webViewClient = q5_2(tdsBinding, onAuthErrorListener, 1)
                // The client is installed before loadUrl so that it sees this load.
                webView.setWebViewClient(webViewClient)
                webView.loadUrl(url)
            }
            18 -> {
                (value as b00).a(SuspendAction(null, target as zc_2, 22))
            }
            19 -> {
                val data = value as FakeBankAuthData
                val fakeBankFragment = target as id_2
                val activity = fakeBankFragment.requireActivity()
                val context = fakeBankFragment.context
                val intent2 = Intent(context, RedirectActivity::class.java)
                    .putExtra("FAKE_BANK_AUTH_INTENT_KEY", data)
                activity.startActivity(intent2)
            }
            20 -> {
                val data = value as hp_2
                val sectionAdapter = (target as di_2).cardsListAdapter
                sectionAdapter.b(data.a)
            }
            21 -> {
                val data = value as pg_2
                val cardInfoBinding = (target as og_2).b
                if (cardInfoBinding == null) throw bx.a
                val binding = cardInfoBinding as xk_2
                binding.c.text = data.a
                binding.b.text = data.b
                binding.e.text = data.d
                binding.d.text = data.e
            }
            22 -> {
                val issueState = value as h9_2
                target as aq_2
                // Ordinals other than 0 and 1 change nothing.
                when (issueState.ordinal) {
                    0 -> run {

                        target.spayLnmcMbIssueCard.setVisibility(0)
                    }
                    1 -> run {

                        target.spayLnmcMbIssueCard.setVisibility(8)
                    }
                }
            }
            23 -> {
                (value as b00).a(SuspendAction(null, target as kq_2, 25))
            }
            24 -> {
                (target as ut).g(value as cj_2)
            }
            25 -> {
                (value as b00).a(SuspendAction(null, target as dn_2, 27))
            }
            26 -> {
                val step = value as eu
                val paymentFragment = target as jt
                val fragmentContainerBinder = paymentFragment.b
                if (fragmentContainerBinder == null) throw bx.a
                val container = fragmentContainerBinder as ya

                // Ordinals 0 to 3 select one of four fragments. Any other ordinal throws
                // NoWhenBranchMatchedException.
                val pair = when (step.ordinal) {
                    0 -> Pair(og_2(), "FraudMonOtpReviewFragment")
                    1 -> Pair(j8_2(), "FraudMonReviewHintFragment")
                    2 -> Pair(r6_2(), "FraudMonDenyFragment")
                    3 -> Pair(hz(), "FraudMonDenyBlockFragment")
                    else -> throw NoWhenBranchMatchedException()
                }

                val fragment = pair.first as yt
                val tag = pair.second as String

                val txn = paymentFragment.parentFragmentManager.beginTransaction()
                    .replace(spay.sdk.R.id.spay_root_fc, fragment, tag)
                txn.commit()
            }
            27 -> {
                val data = value as zz
                val bnplOrderFragment = target as r8_2
                val fragmentContainerBinder = bnplOrderFragment.b
                if (fragmentContainerBinder == null) throw bx.a
                (fragmentContainerBinder as or_2).m.setClientData(data)

                // The binding is read again, and it throws the same way if it has become null.
                val container = bnplOrderFragment.b ?: throw bx.a
                val splitPayButton = (container as or_2).m
                splitPayButton.setOnClickListener(
                    p7_2(bnplOrderFragment, 1)
                )
            }
            28 -> {
                val str = value as String
                val progressBinding = (target as io_2).c
                progressBinding.text = str
            }
            else -> {
                val str = value as String?
                val fragment = target as x10
                val binder = fragment.b
                if (binder == null) throw bx.a
                val subtitleBinding = binder as om_2
                val sPayTextView = subtitleBinding.spaySllActvLocalSessionId
                // Null or empty hides the view. Text is set only for a non-null value, so null
                // keeps the old text.
                sPayTextView.setVisibility(
                    if (!str.isNullOrEmpty()) 0 else 8
                )
                str?.let {
                    sPayTextView.text = str
                }
            }
        }
    }

}
