package app.cart.actions

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.bannerdialog.BannerItemsDialog
import app.bannerdialog.performAdriverNav
import com.cyroren.pz.databinding.ItemButtonCheckoutBinding
import app.binding2.ItemDetailsBinding
import app.bookmarks.ScheduleReminderDialog
import app.bookmarks.SkipTimeDialog
import m5.StoreItemSection
import app.injection.ResumableTask
import app.payment.GlobalExceptionHandler
import app.payment.OtpErrorFragment
import app.payment.OtpErrorViewModel
import app.payment.PaymentEvent
import app.payment.ProcessingPaymentFragment
import app.payment.ProductStateC
import app.payment.ResultChannel
import app.payment.SpayHelpersEvent
import app.payment.SpayHelpersFragment
import app.payment.SpayHelpersViewModel
import ui.order_details.OrderItemDialogFragment
import com.cyroren.pz.ui.banner_items_dialog.HostActivity
import com.cyroren.pz.ui.web.WebActivity
import com.cyroren.pz.valueobject.BannerData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * A click listener that runs one of several actions on [target], chosen by [index].
 */
class ClickListener(private val target: Any, private val index: Int) : View.OnClickListener {

    /**
     * Each index casts target to its own type, and a mismatch throws ClassCastException. Indices
     * not listed throw NoWhenBranchMatchedException.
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
                // The picker lists the longest of the five delays that are left, shortest first, so
                // its position counts back from the end of 300, 600, 900, 1800 and 3600.
                when (binding.numberPicker.value + 5 - binding.numberPicker.displayedValues.size) {
                    0 -> eventFlow.tryEmit(300L)
                    1 -> eventFlow.tryEmit(600L)
                    2 -> eventFlow.tryEmit(900L)
                    3 -> eventFlow.tryEmit(1800L)
                    4 -> eventFlow.tryEmit(3600L)
                }
                dialog.dismiss()
                return
            }
            4 -> {
                val fragment = target as BottomSheetDialogFragment
                // This is the action for closing the dialog.
                fragment.dismissAllowingStateLoss()
                return
            }
            7 -> {
                val storeItemSection = target as StoreItemSection
                // Invokes the section's click callback.
                storeItemSection.availableCallback.invoke()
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
            26 -> {
                val viewModel = (target as SpayHelpersFragment).viewModel as SpayHelpersViewModel
                viewModel.onEvent(SpayHelpersEvent)
                return
            }
            28 -> {
                val viewModel = (target as OtpErrorFragment).viewModel as OtpErrorViewModel
                (viewModel.resultChannel as ResultChannel).send(PaymentEvent)
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
