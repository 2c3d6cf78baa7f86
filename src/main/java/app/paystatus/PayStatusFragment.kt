/*
 * Shows the outcome of a payment as a list made of a banner adapter and a PayStatusSection, both
 * filled from the fragment arguments. Taps reach the fragment as flows. It then leaves the screen,
 * and on some paths first posts a result under REQUEST_KEY: REPEAT_PAYMENT is true after a banner
 * tap and false after the failure button or closeWithoutRepeat. The flows are collected in the
 * view lifecycle scope, so each recreated view collects again, while the lazily created adapters
 * live as long as the fragment.
 */
package app.paystatus

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.banner.OrderBannerAdapter
import app.main.TitledScreen
import app.permission.NotificationPermissionSheet
import app.section.SectionUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.shell.StateSink
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentPayStatusBinding
import com.cyroren.pz.valueobject.OrderBanner
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PayStatusFragment : StateSink(), TitledScreen {
    private val viewBindingDelegate = viewBinding<PayStatusFragment, FragmentPayStatusBinding>(FragmentPayStatusBinding::bind)
    private val viewBinding: FragmentPayStatusBinding by viewBindingDelegate

    private val statusSection by lazy { PayStatusSection() }
    private val bannerViewModel by lazy { OrderBannerAdapter() }
    /**
     * Read once on first use, and only passed on when the payment succeeded.
     */
    private val orderBanner by lazy { requireArguments().getParcelable<OrderBanner>(ARG_ORDER_BANNER) }

    /**
     * Registered as a property because the Activity Result API requires registration before the
     * fragment is created; the grant or denial result is ignored.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun getLayoutId(): Int = R.layout.fragment_pay_status

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback goes away with the view; system back just
        // navigates away without posting a result.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

        val orderId = requireArguments().getString(ARG_ORDER_ID)
        val status = requireArguments().getBoolean(ARG_STATUS)
        val hasDelivery = requireArguments().getBoolean(ARG_WITH_DELIVERY)
        val certificate = requireArguments().getBoolean(ARG_IS_CERTIFICATE)
        // A missing order id is passed on as an empty string, and missing flags read as false, so
        // an absent status means failure.
        statusSection.setItem(PayStatusInfo(orderId.orEmpty(), status, hasDelivery, certificate))
        if (status) {
            bannerViewModel.setItem(orderBanner)
        }
        statusSection.backEvents.onEach {
            navigateBack()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        statusSection.buttonEvents.onEach {
            // On success the button simply closes; on failure it first reports that the payment is
            // not to be repeated.
            if (status) {
                navigateBack()
            } else {
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(REPEAT_PAYMENT to false)
                )
                navigateBack()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A banner tap asks the caller to repeat the payment.
        bannerViewModel.clickFlow.onEach {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(REPEAT_PAYMENT to true)
            )
            navigateBack()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Banner rows come before the status row, in the order given to addSections.
        viewBinding.secondList.adapter = ConcatAdapter().also {
            SectionUtils.addSections(it, bannerViewModel, statusSection)
        }
        
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The sheet appears only
        // while notifications are disabled, and its viewModelFactory lambda starts the permission
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = activity?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
                NotificationPermissionSheet().apply {
                    viewModelFactory = {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }.show(childFragmentManager, NOTIFICATION_DIALOG_TAG)
            }
        }
    }

    /**
     * Bundle.getBoolean reads false for a missing key, so without ARG_STATUS the failure title
     * appears; the empty title only comes when arguments are null.
     */
    override fun getTitle(context: Context): String {
        return if (arguments?.getBoolean(ARG_STATUS) == true){
            getString(R.string.title_pay_success)
        } else if (arguments?.getBoolean(ARG_STATUS) == false){
            getString(R.string.title_pay_failure)
        } else  {
            ""
        }
    }

    // The toolbar's Up button closes the screen like the system back button.
    override fun back() {
        navigateBack()
    }

    /**
     * Same result as the failure button: leaves without asking to repeat the payment.
     */
    fun closeWithoutRepeat() {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(REPEAT_PAYMENT to false)
        )
        navigateBack()
    }

    companion object {
        const val ARG_ORDER_ID = "arg_order_id"
        const val ARG_STATUS = "arg_status"
        const val ARG_WITH_DELIVERY = "arg_with_delivery"
        const val ARG_IS_CERTIFICATE = "arg_is_certificate"
        const val ARG_ORDER_BANNER = "arg_order_banner"
        const val REQUEST_KEY = "pay_status_request_key"
        const val REPEAT_PAYMENT = "repeat_payment"
        private const val NOTIFICATION_DIALOG_TAG = "NotificationPermissionDialog"
    }
}
