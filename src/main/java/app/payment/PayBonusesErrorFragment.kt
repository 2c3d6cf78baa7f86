/*
 * Shows the bonus-payment error screen. It inflates the layout, checks that each required child
 * view exists, wires the retry and back-to-payment-methods buttons, plays a failure sound and
 * passes theme changes on to the texts and buttons. Dependencies are pulled from a shared holder,
 * and the binding must exist before listeners or theme updates run, otherwise
 * MissingBindingException is thrown.
 */
package app.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class PayBonusesErrorFragment :
    BaseBindingFragment2<PayBonusesErrorViewModel, PayBonusesErrorBinding>() {
    override fun getViewModelClass(): Class<PayBonusesErrorViewModel> =
        PayBonusesErrorViewModel::class.java

    override fun injectDependencies() {
        // When the holder has no dependency graph, nothing is assigned here and navigator and
        // coordinator keep their previous values.
        SdkComponentHolder.dependencyGraph?.apply {
            navigator = component.apiClientProvider.get() as CardSink
            coordinator = component.tokenProvider.get() as SPayDataContract
        }
    }
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_pay_bonuses_error, null, false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.spay_slpbe_actv_subtitle
        // Each lookup runs only after the previous one succeeded, so the first missing view leaves
        // its id in id; for example, a missing title stops at spay_slpbe_actv_title.
        val subtitle = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (subtitle != null) {
            id = R.id.spay_slpbe_actv_title
            val title = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (title != null) {
                id = R.id.spay_slpbe_lottie_failure
                // The animation view is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                    id = R.id.spay_slpbe_mb_to_payment_methods_button
                    val toPaymentMethodsButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                    if (toPaymentMethodsButton != null) {
                        id = R.id.spay_slpbe_mb_try_again_button
                        val tryAgainButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (tryAgainButton != null) {
                            return PayBonusesErrorBinding(
                                view as ConstraintLayout,
                                subtitle,
                                title,
                                toPaymentMethodsButton,
                                tryAgainButton
                            )
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null, and the message names the
        // resource of the last id tried.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun setupListeners() = with(binding ?: throw MissingBindingException)
    {

        tryAgainButton.setOnClickListener {
            openBnplFrom(BnplOrigin.V2_PAYMENT_RESULT)
        }


        toPaymentMethodsButton.setOnClickListener {
            viewModel.navigateToMain(true)
        }
        // The sound plays every time listeners are set up, subject to the sound-mode check.
        requireContext().playSoundIfNormalMode(R.raw.spay_failure_payment_sound)
    }

    override fun onThemeChanged() = with(binding ?: throw MissingBindingException) {
        listOf(
            title,
            subtitle,
            tryAgainButton,
            toPaymentMethodsButton
        ).forEach { it.onThemeChanged() }
    }


}
