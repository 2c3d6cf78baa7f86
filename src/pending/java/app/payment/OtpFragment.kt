/*
 * Screen that builds a one-time-password layout by hand, waits for the code SMS and ties its views
 * to OtpViewModel. onStart reports Status.Started and registers a fresh OtpReceiver whose listener
 * points back here. onStop reports Status.Stopped and unregisters it, so the two calls must stay
 * paired. observeViewModel and setupListeners read viewBinding and throw MissingBindingException
 * when it is null, so the binding has to exist first.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import collectors.ContextBindingCollector
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import app.search.TransformingFlow
import kotlinx.coroutines.launch
import observers.FragmentContextObserver
import spay.sdk.R
import spay.sdk.utils.receiver.OtpReceiver
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView
import spay.sdk.view.otpTextView.SpayOtpTextView
import tasks.TaskResultListener

class OtpFragment : BaseBindingFragment2<OtpViewModel, CheckoutRequest>() {

    override val viewModelClass: Class<OtpViewModel> = OtpViewModel::class.java
    /**
     * Assigned anew in each onStart; reading it before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiver: OtpReceiver

    /**
     * Finds the six views one by one and stops at the first missing one, so viewId names the view
     * that failed.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_one_time_password, null, false)
        // Holds the id of the view that is looked up last, so a missing one can be reported
        var viewId = R.id.spay_slotp_mb_btn_cancel
        val cancelButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, viewId)
        if (cancelButton != null) {
            viewId = R.id.spay_slotp_mb_btn_continue
            val continueButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, viewId)
            if (continueButton != null) {
                viewId = R.id.spay_slotp_socecv_code
                val otpView = ViewBindings.findChildViewById<SpayOtpTextView>(view, viewId)
                if (otpView != null) {
                    viewId = R.id.spay_slotp_tv_error_message
                    val errorView = ViewBindings.findChildViewById<SPayTextView>(view, viewId)
                    if (errorView != null) {
                        viewId = R.id.spay_slotp_tv_message
                        val messageView = ViewBindings.findChildViewById<SPayTextView>(view, viewId)
                        if (messageView != null) {
                            viewId = R.id.spay_slotp_tv_retry_btn
                            val retryView = ViewBindings.findChildViewById<SPayTextView>(view, viewId)
                            if (retryView != null) {
                                // The cast requires the layout root to be a ConstraintLayout;
                                // otherwise this throws ClassCastException instead of the
                                // missing-view error.
                                return CheckoutRequest(
                                    view as ConstraintLayout,
                                    cancelButton,
                                    continueButton,
                                    otpView,
                                    errorView,
                                    messageView,
                                    retryView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If the continue button is absent, viewId still
        // holds spay_slotp_mb_btn_continue, and that resource name goes into the message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Only request code 200 with RESULT_OK and non-null data is handled; any other result stops
     * after the base class sees it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == 200 && resultCode == Activity.RESULT_OK && data != null -> {
                // The SMS text, when the extra is present, goes to the view model as an
                // ErrorMessage event; a missing extra sends nothing.
                data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let {
                    viewModel.onEvent(ErrorMessage(it))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.onEvent(Status.Started)

        // A new receiver is created on each start, replacing the one onStop unregistered; its
        // listener holds this fragment.
        receiver = OtpReceiver().apply {
            listener = OtpCodeListener(this@OtpFragment)
        }
        val consentIntentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver, and the receiver is
        // exported so the services app can reach it.
        ContextCompat.registerReceiver(requireContext(), receiver, consentIntentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onStop() {
        super.onStop()

        viewModel.onEvent(Status.Stopped)

        // Android throws IllegalArgumentException if this receiver is not currently registered.
        requireActivity().unregisterReceiver(receiver)
    }

    /**
     * A null binding throws MissingBindingException at the first access, before any view is
     * updated.
     */
    override fun onThemeChanged() {
        (viewBinding ?: throw MissingBindingException).messageView.onThemeChanged()
        (viewBinding ?: throw MissingBindingException).errorView.onThemeChanged()
        (viewBinding ?: throw MissingBindingException).cancelButton.onThemeChanged()
        (viewBinding ?: throw MissingBindingException).retryView.onThemeChanged()
        (viewBinding ?: throw MissingBindingException).continueButton.onThemeChanged()
        (viewBinding ?: throw MissingBindingException).otpView.onThemeChanged()
    }

    /**
     * When SdkInjector.otpComponent is null, viewModelFactory and themeManager stay unset and
     * initialize is not called.
     */
    override fun inject() {
        val component = SdkInjector.otpComponent
        if (component != null) {
            val sdkComponent = component.sdkComponent
            viewModelFactory = sdkComponent.viewModelFactoryProvider.get()
            themeManager = sdkComponent.themeManagerProvider.get()
            sdkComponent.initialize()
        }
    }

    /**
     * Starts seven coroutines in lifecycleScope, each tied to Lifecycle.State.STARTED.
     * messageText, navigationEvent and retryTimer are first wrapped in TransformingFlow with 5,
     * while the other four streams go in unwrapped.
     */
    override fun observeViewModel() {
        val context = requireContext()
        val binding = viewBinding ?: throw MissingBindingException
        val state = Lifecycle.State.STARTED

        val screenState = viewModel.screenState
        lifecycleScope.launch(block = BindingStateCollector(this, state, screenState, binding, 0))

        val messageText = viewModel.messageText
        val messageTextFlow = TransformingFlow(messageText, 5)
        lifecycleScope.launch(block = ContextBindingCollector(this, state, messageTextFlow, binding, context, 8))

        val errorText = viewModel.errorText
        lifecycleScope.launch(block = ContextBindingCollector(this, state, errorText, binding, context, 9))

        val dialogEvent = viewModel.dialogEvent
        lifecycleScope.launch(block = FragmentContextObserver(this, state, dialogEvent, binding, this, context, 4))

        val loadingState = viewModel.loadingState
        lifecycleScope.launch(block = BindingStateCollector(this, state, loadingState, binding, 1))

        val navigationEvent = viewModel.navigationEvent
        val navigationEventFlow = TransformingFlow(navigationEvent, 5)
        lifecycleScope.launch(block = FlowActionCollector(this, state, navigationEventFlow, this, 6))

        val retryTimer = viewModel.retryTimer
        val retryTimerFlow = TransformingFlow(retryTimer, 5)
        lifecycleScope.launch(block = FlowActionCollector(this, state, retryTimerFlow, binding, 7))
    }

    /**
     * The cancel, continue and retry listeners each get their own new h0 instance. After that, the
     * OTP view gets an input listener and SMS consent is requested.
     */
    override fun setupListeners() {
        val binding = viewBinding ?: throw MissingBindingException

        val cancelClickRef = kotlin.jvm.internal.h0()
        binding.cancelButton.setOnClickListener(DebouncedClickListener(cancelClickRef, this, 0))

        val continueClickRef = kotlin.jvm.internal.h0()
        binding.continueButton.setOnClickListener(DebouncedClickListener(continueClickRef, this, 1))

        val retryClickRef = kotlin.jvm.internal.h0()
        binding.retryView.setOnClickListener(BindingClickListener(retryClickRef, binding, this, 4))

        binding.otpView.setSpayOtpListener(OtpInputListener(this))

        // Ask the user for consent to read the incoming one-time password SMS
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireContext())
        // A null sender lets consent cover a message from any number. Success goes to
        // TaskResultListener with 13 and failure with 14.
        client.startSmsUserConsent(null)
            .addOnSuccessListener(TaskResultListener(13))
            .addOnFailureListener(TaskResultListener(14))
    }
}
