/*
 * Runs the payment-success screen: createBinding checks seven required children of the inflated
 * layout, setupViews plays a sound, and observeData binds four view-model flows to the views. Each
 * flow runs in its own coroutine that restarts whenever the fragment re-enters STARTED. Payment
 * info fills the shop name, sum and session id, and bonus info goes to the composite bonus view.
 * The close card's clickability and label follow their own flows, and clicking the card forwards
 * to the view model's onCloseClick.
 */
package app.payment

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayBonusOverallCompositeView

/**
 * Экран с успешной оплатой
 */
internal class SuccessPaymentFragment :
  BaseBindingFragment2<SuccessPaymentViewModel, SpayLayoutSuccessPaymentBinding>() {

  override fun getViewModelClass() = SuccessPaymentViewModel::class.java

  override fun createBinding(): SpayLayoutSuccessPaymentBinding {
    val view = layoutInflater.inflate(R.layout.spay_layout_success_payment, null, false)
    val root = view as ConstraintLayout
    // id последней проверенной view, попадает в сообщение об ошибке
    var missingId = R.id.spay_slsp_actv_local_session_id
    val localSessionId = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
    if (localSessionId != null) {
      missingId = R.id.spay_slsp_actv_order_sum
      val orderSum = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
      if (orderSum != null) {
        missingId = R.id.spay_slsp_actv_shop_name
        val shopName = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
        if (shopName != null) {
          missingId = R.id.spay_slsp_lottie_success
          // The animation view is required but not stored in the binding.
          if (ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) != null) {
            missingId = R.id.spay_slsp_sbocv_bonus
            val bonus = ViewBindings.findChildViewById<SpayBonusOverallCompositeView>(view, missingId)
            if (bonus != null) {
              missingId = R.id.spay_slsp_tv_close
              val close = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
              if (close != null) {
                missingId = R.id.spay_slsp_сv_btn_close
                val closeButton = ViewBindings.findChildViewById<CardView>(view, missingId)
                if (closeButton != null) {
                  return SpayLayoutSuccessPaymentBinding(
                    root, localSessionId, orderSum, shopName, bonus, close, closeButton
                  )
                }
              }
            }
          }
        }
      }
    }
    // For example, if every view through the bonus view is found but the close label is missing,
    // missingId is spay_slsp_tv_close and that name ends the exception message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /**
   * When SdkComponentHolder.dependencyGraph is null, nothing is injected and navigator and
   * coordinator keep whatever they held before.
   */
  override fun injectDependencies() {
    val component = SdkComponentHolder.dependencyGraph
    if (component != null) {
      val graph = component.component
      navigator = graph.apiClientProvider.get() as CardSink
      coordinator = graph.tokenProvider.get() as SPayDataContract
    }
  }

  override fun observeData() {
    // The binding is captured once here, so this must run after createBinding, and all four
    // collectors keep writing to this same instance.
    val binding = _binding ?: throw MissingBindingException
    val context = requireContext()
    val paymentInfo = viewModel.paymentInfo.filterNotNull()
    val state = Lifecycle.State.STARTED
    lifecycleScope.launch {
      repeatOnLifecycle(state) {
        paymentInfo.collect { info ->
          binding.sPayCardShopName.text = info.shopName
          binding.sPayCardOrderSum.text = info.formatSum(context)
          binding.sPayCardLocalSessionId.text = info.localSessionId
        }
      }
    }
    val bonusInfo = viewModel.bonusInfo.filterNotNull()
    lifecycleScope.launch {
      repeatOnLifecycle(state) {
        bonusInfo.collect { bonus -> binding.sbocvBonus.bind(bonus, context) }
      }
    }
    // Unlike the two flows above, closeAvailability and closeText are not passed through
    // filterNotNull, so every emitted value is applied.
    val closeAvailability = viewModel.closeAvailability
    lifecycleScope.launch {
      repeatOnLifecycle(state) {
        // Only clickability changes; the card stays visible and keeps its listener.
        closeAvailability.collect { isAvailable -> binding.cvBtnClose.isClickable = isAvailable }
      }
    }
    val closeText = viewModel.closeText
    lifecycleScope.launch {
      repeatOnLifecycle(state) {
        closeText.collect { text -> binding.tvClose.text = text }
      }
    }
  }

  override fun setupListeners() {
    val binding = _binding ?: throw MissingBindingException
    // View.setOnClickListener also makes the card clickable, so if this runs after
    // closeAvailability has emitted false, the card is clickable again until the next emission.
    binding.cvBtnClose.setOnClickListener { viewModel.onCloseClick() }
  }

  override fun setupViews() {
    requireContext().playSoundIfNormalMode(R.raw.spay_success_payment_sound)
  }

  override fun onThemeChanged() {
    // The bonus view and the close card are not re-themed here.
    val binding = _binding ?: throw MissingBindingException
    binding.sPayCardOrderSum.onThemeChanged()
    binding.sPayCardLocalSessionId.onThemeChanged()
    binding.sPayCardShopName.onThemeChanged()
    binding.tvClose.onThemeChanged()
  }
}
