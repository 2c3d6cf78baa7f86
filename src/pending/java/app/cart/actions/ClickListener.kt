package app.cart.actions

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.bannerdialog.BannerItemsDialog
import com.cyroren.pz.databinding.ItemButtonCheckoutBinding
import app.binding2.ItemDetailsBinding
import app.bookmarks.ScheduleReminderDialog
import app.bookmarks.SkipTimeDialog
import m5.StoreItemSection
import app.checkout3.OrderDraft2
import app.imageviewer.swipe.SwipeViewer
import app.injection.ResumableTask
import app.payment.CancelPaymentFragment
import app.payment.ErrorFragment
import app.payment.ErrorViewModel
import app.payment.GlobalExceptionHandler
import app.payment.MissingBinding
import app.payment.OtpErrorFragment
import app.payment.OtpErrorViewModel
import app.payment.PaymentCancelled
import app.payment.PaymentEvent
import app.payment.ProcessingPaymentFragment
import app.payment.ProcessingPaymentViewModel
import app.payment.ProductStateC
import app.payment.ProductStateFragment
import app.payment.ProductStateViewModel
import app.payment.RegionsRepository
import app.payment.RemoteEvent
import app.payment.RemoteFragment
import app.payment.RemoteRepository
import app.payment.ResultChannel
import app.payment.ReviewFragment
import app.payment.ReviewHandle
import app.payment.SpayHelpersEvent
import app.payment.SpayHelpersFragment
import app.payment.SpayHelpersViewModel
import app.payment.WebPaymentBinding
import app.payment.WebPaymentFragment
import app.payment.WebPaymentViewModel
import app.ui.carousel.CarouselItem
import ui.order_details.OrderItemDialogFragment
import app.ui.popup.PopUpCloser
import app.ui.popup.PopUpHolder
import com.cyroren.pz.ui.banner_items_dialog.HostActivity
import com.cyroren.pz.ui.web.WebActivity
import com.cyroren.pz.valueobject.BannerData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.jaldafen.android.presentation.mvp.calendly.view.CalendlyWidgetActivity
import io.jaldafen.android.presentation.mvp.popup.view.PopUpActivity
import io.jaldafen.android.presentation.mvp.web_view.CarrotWebView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ru.alneria.sdk.map.CompassControl
import ru.alneria.sdk.map.CompassControlModel
import ru.alneria.sdk.map.MyLocationControl
import ru.alneria.sdk.map.MyLocationControlModel
import ru.alneria.sdk.road_events.AddRoadEventButton
import ru.alneria.sdk.road_events.AddRoadEventCardModel
import ru.alneria.sdk.road_events.RoadEventActionButton
import ru.alneria.sdk.traffic.TrafficControl
import spay.sdk.view.SPayButton

/**
 * A click listener that runs one of several actions on [target], chosen by [index].
 */
class ClickListener(private val target: Any, private val index: Int) : View.OnClickListener {

    /**
     * Each index casts target to its own type, and a mismatch throws ClassCastException. Indices
     * above 28 and negatives run the product-state branch.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val fragment = target as ScanFragment
                // Launches the task once the view is resumed.
                val callback = ResumableTask(fragment, null, 3)
                // Nothing runs until the view lifecycle reaches RESUMED, and the launch is
                // cancelled when that lifecycle is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed(callback)
                return
            }
            1 -> {
                val dialog = target as ScheduleReminderDialog
                // This is the action for dismissing the dialog.
                dialog.dismiss()
                return
            }
            2 -> {
                val dialog = target as SkipTimeDialog
                // This is the action for setting a specific skip time based on number picker value.
                val binding = dialog.viewBinding
                val eventFlow = dialog.eventFlow
                // Picker positions 0 to 4 emit 300, 600, 900, 1800 or 3600; any other position
                // emits nothing, yet the dialog still closes.
                when (binding.numberPicker.value) {
                    0 -> eventFlow.tryEmit(300L)
                    1 -> eventFlow.tryEmit(600L)
                    2 -> eventFlow.tryEmit(900L)
                    3 -> eventFlow.tryEmit(1800L)
                    4 -> eventFlow.tryEmit(3600L)
                }
                dialog.dismiss()
                return
            }
            3 -> {
                val activity = target as CalendlyWidgetActivity
                // This is the action for closing the Calendly activity.
                (activity.l.activity as CalendlyWidgetActivity?)?.finish()
                return
            }
            4 -> {
                val fragment = target as BottomSheetDialogFragment
                // This is the action for closing the dialog.
                fragment.dismissAllowingStateLoss()
                return
            }
            5 -> {
                CarrotWebView.i(target as CarrotWebView, view)
                return
            }
            6 -> {
                SPayButton.a(target as SPayButton, view)
                return
            }
            7 -> {
                val storeItemSection = target as StoreItemSection
                // Invokes the section's click callback.
                storeItemSection.availableCallback.invoke()
                return
            }
            8 -> {
                val activity = target as PopUpActivity
                // Closes the pop-up.
                val closer = activity.j.closer as PopUpCloser?
                closer?.close()
                return
            }
            9 -> {
                val holder = target as PopUpHolder
                // Closes the pop-up.
                val closer = holder.presenter.closer as PopUpCloser?
                closer?.close()
                return
            }
            10 -> {
                val fragment = target as OrderItemDialogFragment
                // Dismisses the dialog.
                fragment.dismiss()
                return
            }
            11 -> {
                val binding = target as ItemButtonCheckoutBinding
                // Opens the web screen (type 0, the user agreement).
                WebActivity.start(0, binding.tvAgreement.context)
                return
            }
            12 -> {
                val binding = target as ItemDetailsBinding
                // This is the action for showing bonus information.
                Toast.makeText(
                    binding.root.context,
                    binding.root.context.getString(com.cyroren.pz.R.string.text_pay_bonuses_value),
                    1
                ).show()
                return
            }
            13 -> {
                val orderDraft = target as OrderDraft2
                // Toggles the expanded state and dispatches an update.
                orderDraft.expanded = !orderDraft.expanded
                orderDraft.dispatch(0, orderDraft.currentValue, Any())
                return
            }
            14 -> {
                val dialog = target as BannerItemsDialog
                // Opens the banner's target: a main-screen link closes the dialog, anything else opens the banner screen.
                val banner = dialog.getBannerWithItems()?.banner
                val deeplink = banner?.deeplink
                // Nothing happens unless the banner has a non-empty deeplink, an itemId or a
                // specialId. Each of these proves banner is non-null, so the !! below cannot
                // throw.
                if (!deeplink.isNullOrEmpty() || banner?.itemId != null || banner?.specialId != null) {
                    val clickLink = banner?.adriver?.clickLink
                    if (clickLink != null) {
                        val viewModel = dialog.bannerViewModel
                        // The ad click call runs in the view model's scope, not the dialog's, and
                        // does not hold back the navigation below.
                        viewModel.viewModelScope.launch {
                            viewModel.performAdriverNav(clickLink)
                        }
                    }
                    val deeplink1 = banner!!.deeplink
                    // A null or empty deeplink fails this check, so a banner with only itemId or
                    // specialId opens HostActivity.
                    if (deeplink1 != null && deeplink1.startsWith("/main")) {
                        dialog.dismiss()
                    } else {
                        dialog.startActivity(Intent(dialog.requireActivity(), HostActivity::class.java).apply {
                            putExtra("arg_data", BannerData.AdvertBannerData(banner))
                        })
                    }
                }
                return
            }
            15 -> { CompassControl.a(target as CompassControlModel, view); return }
            16 -> { MyLocationControl.a(target as MyLocationControlModel, view); return }
            17 -> { AddRoadEventButton.a(target as AddRoadEventCardModel, view); return }
            18 -> { RoadEventActionButton.a(target as RoadEventActionButton, view); return }
            19 -> { TrafficControl.a(target as TrafficControl, view); return }
            20 -> {
                // The element is read at click time, so the latest value held by the ref is used;
                // null does nothing.
                val carouselItem = (target as Ref.ObjectRef<*>).element as CarouselItem?
                carouselItem?.let { (it.carousel.viewer as SwipeViewer).reset() }
                return
            }
            21 -> {
                // The review, processing (22) and OTP error (28) buttons all send the same
                // PaymentEvent.
                val viewModel = (target as ReviewFragment).viewModel as ReviewHandle
                (viewModel.resultChannel as ResultChannel).send(PaymentEvent)
                return
            }
            22 -> {
                val viewModel = (target as ProcessingPaymentFragment).viewModel as ProcessingPaymentViewModel
                (viewModel.resultChannel as ResultChannel).send(PaymentEvent)
                return
            }
            23 -> {
                val viewModel = (target as CancelPaymentFragment).viewModel as RegionsRepository
                viewModel.onEvent(PaymentCancelled)
                return
            }
            24 -> {
                val viewModel = (target as ErrorFragment).viewModel as ErrorViewModel
                viewModel.onAction(GlobalExceptionHandler.ERROR_BUTTON_CLICKED)
                return
            }
            25 -> {
                val viewModel = (target as RemoteFragment).viewModel as RemoteRepository
                viewModel.onEvent(RemoteEvent)
                return
            }
            26 -> {
                val viewModel = (target as SpayHelpersFragment).viewModel as SpayHelpersViewModel
                viewModel.onEvent(SpayHelpersEvent)
                return
            }
            27 -> {
                // A null binding throws MissingBinding before any navigation happens.
                val webView = ((target as WebPaymentFragment).binding as WebPaymentBinding?)?.webView ?: throw MissingBinding
                // Back steps through the page history first; the view model is told only when
                // there is no page to go back to.
                if (webView.canGoBack()) {
                    val currentWebView = ((target as WebPaymentFragment).binding as WebPaymentBinding?)?.webView ?: throw MissingBinding
                    currentWebView.goBack()
                } else {
                    val viewModel1 = (target as WebPaymentFragment).viewModel as WebPaymentViewModel
                    viewModel1.onAction(GlobalExceptionHandler.WEB_PAYMENT_BACK_CLICKED)
                }
                return
            }
            28 -> {
                val viewModel = (target as OtpErrorFragment).viewModel as OtpErrorViewModel
                (viewModel.resultChannel as ResultChannel).send(PaymentEvent)
                return
            }
            else -> {
                val viewModel = (target as ProductStateFragment).viewModel as ProductStateViewModel
                viewModel.onEvent(ProductStateC.BUTTON_CLICKED)
                return
            }
        }
    }
}
