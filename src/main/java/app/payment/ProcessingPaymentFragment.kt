/*
 * Runs the payment-in-progress screen: createBinding inflates the layout and checks each required
 * child, and setupViews attaches the close listener, plays a sound and fills the title or message
 * text. observeData passes every non-null payment status from the view model to handleStatus.
 * Close clicks also go to the view model, so the fragment keeps no payment state of its own.
 */
package app.payment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.support.toStyledText
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

/**
 * Экран с процессом проведения оплаты
 */
internal class ProcessingPaymentFragment :
  BaseBindingFragment2<ProcessingPaymentViewModel, SpayLayoutProcessingPaymentBinding>() {

  override fun getViewModelClass() = ProcessingPaymentViewModel::class.java

  override fun createBinding(): SpayLayoutProcessingPaymentBinding {
    // Inflated with no parent; the root must be a ConstraintLayout, otherwise the cast throws.
    val view = layoutInflater.inflate(R.layout.spay_layout_processing_payment, null, false)
    val root = view as ConstraintLayout
    // id последней проверенной view, попадает в сообщение об ошибке
    var missingId = R.id.spay_slpp_actv_processing_message
    val processingMessage = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
    if (processingMessage != null) {
      missingId = R.id.spay_slpp_actv_title
      val processingTitle = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
      if (processingTitle != null) {
        missingId = R.id.spay_slpp_lottie_success
        // The animation view only has to exist; it is not passed into the binding.
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) != null) {
          missingId = R.id.spay_slpp_mb_btn_close
          val buttonClose = ViewBindings.findChildViewById<SPayMaterialButton>(view, missingId)
          if (buttonClose != null) {
            return SpayLayoutProcessingPaymentBinding(root, processingMessage, processingTitle, buttonClose)
          }
        }
      }
    }
    // Reached when any lookup fails; e.g. if the message view is found but the title is not,
    // missingId still holds spay_slpp_actv_title and that name appears in the exception.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun injectDependencies() {
    val component = SdkComponentHolder.dependencyGraph
    if (component != null) {
      val graph = component.component
      // Each cast throws ClassCastException if the provider yields another type.
      navigator = graph.apiClientProvider.get() as CardSink
      coordinator = graph.tokenProvider.get() as SPayDataContract
    }
  }

  override fun observeData() {
    val paymentStatus = viewModel.paymentStatus.filterNotNull()
    val state = Lifecycle.State.STARTED
    lifecycleScope.launch {
      repeatOnLifecycle(state) {
        // Collection is cancelled when the lifecycle drops below STARTED and starts again when the
        // fragment returns to STARTED.
        paymentStatus.collect { status -> viewModel.handleStatus(status) }
      }
    }
  }

  override fun setupListeners() {
    // Throws MissingBindingException unless the binding exists, so this must run after
    // createBinding.
    val binding = _binding ?: throw MissingBindingException
    binding.buttonClose.setOnClickListener { viewModel.onCloseClick() }
  }

  override fun setupViews() {
    setupListeners()
    requireContext().playSoundIfNormalMode(R.raw.spay_processing_payment_sound)
    // When a bundle is present, getInt always yields a number, so this branch sets only the title
    // and returns. The styled default message is applied only when arguments is null.
    val title = arguments?.getInt("title")?.let { resources.getString(it) }
    if (title != null) {
      val binding = _binding ?: throw MissingBindingException
      binding.processingTitle.text = arguments?.getInt("title")?.let { resources.getString(it) }
      return
    }
    val binding = _binding ?: throw MissingBindingException
    binding.processingMessage.text =
      requireContext().getString(R.string.spay_processing_payment_text).toStyledText()
  }

  override fun onThemeChanged() {
    val binding = _binding ?: throw MissingBindingException
    binding.processingTitle.onThemeChanged()
    binding.processingMessage.onThemeChanged()
    binding.buttonClose.onThemeChanged()
  }
}
