/*
 * Shows a payment error screen. It builds its binding from the pay-binding error layout and fills
 * a session label and a payment id title from two view-model flows while the fragment is at least
 * STARTED. It then sets the subtitle from arguments, plays a failure sound and hands both buttons
 * to PaymentErrorClickListener. Each hook reads _binding and throws MissingBindingException when
 * it is null, so all of them must run while a binding exists.
 */
package app.payment

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView

import kotlinx.coroutines.launch

import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class PaymentErrorFragment : BaseBindingFragment2<PaymentBindingErrorViewModel, PaymentErrorBinding>() {

    override fun injectDependencies() {
        // The safe calls skip injection when no graph or component is present, and the casts throw
        // ClassCastException if the providers return other types.
        GlobalExceptionHandler.dependencyGraph?.component?.run {
            navigator = apiClientProvider.get() as CardSink
            coordinator = tokenProvider.get() as SPayDataContract
        }
    }

    override fun setupViews() {
        val binding = _binding ?: throw MissingBindingException
        // Both collectors pause below STARTED and restart when the fragment returns, so updates
        // are not written to a stopped view.
        val state = Lifecycle.State.STARTED
        val errorDetailsState = viewModel.errorDetailsState
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                errorDetailsState.collect {
                    // The label text uses SessionDataHelper.getId() rather than the emitted
                    // localSessionId; the emitted value only decides whether the label is shown.
                    if (it.localSessionId.isNotEmpty()) {
                        binding.localSessionId.text = getString(R.string.spay_session_payment_label) +
                                " " + SessionDataHelper.getId()
                        binding.localSessionId.visibility = View.VISIBLE
                    } else binding.localSessionId.visibility = View.GONE
                }
            }
        }
        val paymentState = viewModel.payBindingState
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                paymentState.collect {
                    // Each emitted value is cast to PaymentEvents, and any other type throws
                    // ClassCastException inside the coroutine.
                    val paymentId = (it as PaymentEvents).paymentId
                    if (paymentId.isNotEmpty()) {
                        binding.title.text = getString(R.string.payment_id_payment_label) + " " + paymentId
                        binding.title.visibility = View.VISIBLE
                    }
                    else binding.title.visibility = View.GONE
                }
            }
        }
    }

    override fun onThemeChanged() {
        (_binding ?: throw MissingBindingException).run {
            localSessionId.onThemeChanged()
            title.onThemeChanged()
            subtitle.onThemeChanged()
            closeButton.onThemeChanged()
        }
    }

    override fun setupListeners() {
        (_binding ?: throw MissingBindingException).run {
            // A missing arguments bundle or a missing subTitle key gives an empty subtitle.
            subtitle.text = arguments?.getString("subTitle").orEmpty()
        }
        playSoundIfNormalMode(requireContext(), R.raw.spay_failure_payment_sound)
    }

    override fun observeData() {
        val binding = _binding ?: throw MissingBindingException
        // Index 0 marks the pay-other button and 1 the close button for the shared listener class.
        binding.payOtherButton.setOnClickListener(PaymentErrorClickListener(this, 0))
        binding.closeButton.setOnClickListener(PaymentErrorClickListener(this, 1))
    }

    override fun getViewModelClass(): Class<PaymentBindingErrorViewModel> {
        return PaymentBindingErrorViewModel::class.java
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_pay_binding_error, null, false)
        // id always holds the view being looked up, so the failure path can name the first
        // required view that was not found.
        var id = R.id.spay_slpbine_actv_local_session_id
        val localSessionId = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (localSessionId != null) {
            id = R.id.spay_slpbine_actv_subtitle
            val subtitle = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (subtitle != null) {
                id = R.id.spay_slpbine_actv_title
                val title = ViewBindings.findChildViewById<SPayTextView>(view, id)
                if (title != null) {
                    id = R.id.spay_slpbine_lottie_failure
                    // The Lottie view is only checked for presence and is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                        id = R.id.spay_slpbine_mb_close_button
                        val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (closeButton != null) {
                            id = R.id.spay_slpbine_mb_pay_other_button
                            val payOtherButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                            if (payOtherButton != null) {
                                return PaymentErrorBinding(
                                    view as ConstraintLayout,
                                    localSessionId,
                                    subtitle,
                                    title,
                                    closeButton,
                                    payOtherButton
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; if title is missing, for example, id still holds
        // the title id and the exception names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
