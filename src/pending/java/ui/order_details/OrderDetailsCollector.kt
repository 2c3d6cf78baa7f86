/*
 * Applies values from the order detail screen's flows to OrderDetailFragment's sections and view
 * models. Branch 0 takes the order load result and sets each section's visibility, items, texts
 * and totals. Branch 1 shows a one-time snackbar for a repeat-order result. Branch 2 shows
 * progress, a result dialog and the email in the promo email section. Branch 3 forwards a click to
 * the payment view model. emit changes views and calls requireContext, requireView or
 * requireArguments, so it must run on the main thread while the fragment is attached.
 */
package ui.order_details

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.CartSummary
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

// One collector type for several fragment flows; branch selects which flow is handled.
internal class OrderDetailsCollector(
    val fragment: OrderDetailFragment,
    val branch: Int,
) : FlowCollector<Any?> {

  /**
   * The casts in each branch are unchecked. A value of the wrong class fails with
   * ClassCastException, and because of erasure the Order type argument is not checked at all.
   */
  override suspend fun emit(value: Any?) {
    when (branch) {
      0 -> {
        val result: Resource<Order> = value as Resource<Order>
        val a0 = fragment.footerAdapter
        val a1 = fragment.invoiceAdapter
        val a2 = fragment.paymentAdapter
        val a3 = fragment.bonusAdapter
        val a4 = fragment.promoAdapter

        // The status section shows its empty state during loading and is hidden otherwise. On
        // ERROR it is then given the error message.
        if (result.isLoading) {
          fragment.statusAdapter.showEmpty()
        } else {
          fragment.statusAdapter.hide()
        }

        when (result.status) {
          Resource.Status.LOADING -> {
          }

          Resource.Status.SUCCESS -> {
            // A SUCCESS without data changes nothing beyond hiding the status section.
            result.data?.let { order ->
              if (order.displayNumber.isNotEmpty()) {
                fragment.orderNumber = order.displayNumber
                // The order number is appended to the format_order string rather than passed as a
                // format argument, and the title stays unchanged when displayNumber is empty.
                fragment.title = fragment.getString(R.string.format_order) +
                    fragment.orderNumber
              }

              fragment.actionsViewModel.bind(order)

              // shareMenuItem may be null before the menu exists, and then only the status view
              // model receives the share flag.
              fragment.shareMenuItem?.isVisible =
                  !(order.shareLink.isNullOrEmpty())

              fragment.statusViewModel.setShown(
                  !(order.shareLink.isNullOrEmpty()),
                  dataIsReady = false
              )

              // Certificate orders hide the summary and list their items in paymentAdapter. The
              // promo email section shows order.promoEmail unless the status is over, in which
              // case the section is hidden.
              if (order.status.isCertificate) {
                if (order.status.isOver) {
                  fragment.promoEmailSection.setShown(false, dataIsReady = false)
                } else {
                  fragment.promoEmailSection.setShown(true, dataIsReady = false)
                  fragment.promoEmailSection.showEmail(
                      order.promoEmail
                  )
                }

                fragment.summaryViewModel.setShown(false, dataIsReady = false)

                a4.value.setShown(
                    !(order.items.isNullOrEmpty()),
                    dataIsReady = false
                )

                a2.value.setShown(true, dataIsReady = false)

                a2.value.setItems(order.items, null)
              } else {
                // For other orders, invoiceAdapter gets the items in both cases. Only orders
                // without a delivery address show the summary, with the warning text and payment
                // header.
                if (!order.deliveryAddress.isNullOrEmpty()) {
                  fragment.summaryViewModel.setShown(false, dataIsReady = false)

                  a1.value.setItems(order.items, null)

                  a4.value.setShown(
                      !(order.items.isNullOrEmpty()),
                      dataIsReady = false
                  )
                } else {
                  fragment.summaryViewModel.setShown(true, dataIsReady = false)

                  order.status.description?.let {
                    fragment.actionsViewModel.warningText = it

                    fragment.actionsViewModel.update(null)
                  }

                  val formUrl: String? = order.formUrl

                  // isPaid is checked first, so a paid order with a formUrl gets the pay-with-card
                  // header even when its status is over. Without a formUrl, the header is null.
                  if (order.status.isPaid && !(formUrl.isNullOrEmpty())) {
                    fragment.summaryViewModel.headerText =
                        fragment.getString(R.string.text_order_pay_with_card)

                    fragment.summaryViewModel.showText(null)
                  } else if (!(order.status.isOver) && !(formUrl.isNullOrEmpty())) {
                    fragment.summaryViewModel.headerText =
                        fragment.getString(R.string.text_order_need_pay)

                    fragment.summaryViewModel.showText(null)
                  } else {
                    fragment.summaryViewModel.headerText = null

                    fragment.summaryViewModel.showText(null)
                  }

                  // The summary receives an order only while it has none, so later emissions leave
                  // the first order in place.
                  if (fragment.summaryViewModel.order == null) {
                    fragment.summaryViewModel.setOrder(order)

                    fragment.summaryViewModel.setShown(true, dataIsReady = false)
                  }

                  a1.value.setItems(order.items, null)

                  a4.value.setShown(
                      !(order.items.isNullOrEmpty()),
                      dataIsReady = false
                  )
                }
              }

              // A missing deliveryCost counts as 0.0. The footer total prefers modTotalAmount and
              // falls back to totalAmount: modTotalAmount null and totalAmount 1500.0 gives
              // 1500.0.
              a0.value.deliveryFee = order.deliveryCost?.toDouble() ?: 0.0

              a0.value.update(null)

              val modAmount: Double? = order.modTotalAmount

              a0.value.setSummary(
                  CartSummary(
                      modAmount ?: order.totalAmount,
                      0.0,
                      0.0,
                      null
                  )
              )

              // Shown only when the status allows cancelling and the order's own isCertificate
              // flag is false.
              fragment.certificateAdapter.value.setShown(
                  order.status.canCanceled && !(order.isCertificate),
                  dataIsReady = false
              )

              fragment.getAddressViewModel().setShown(true, dataIsReady = false)

              // Only an order that is neither paid nor over and has a formUrl shows the bonus
              // section and leaves the address unselected. Every other case hides the bonus
              // section and selects the address.
              if (order.status.isPaid) {
                a3.value.setShown(false, dataIsReady = false)

                fragment.getAddressViewModel().setSelected(true)
              } else if (order.status.isOver) {
                a3.value.setShown(false, dataIsReady = false)

                fragment.getAddressViewModel().setSelected(true)
              } else if (!(order.formUrl.isNullOrEmpty())) {
                a3.value.setShown(true, dataIsReady = false)

                fragment.getAddressViewModel().setSelected(false)
              } else {
                a3.value.setShown(false, dataIsReady = false)

                fragment.getAddressViewModel().setSelected(true)
              }

              fragment.couponAdapter.setShown(
                  !(order.chequeUrl.isNullOrEmpty()),
                  dataIsReady = false
              )

              fragment.notesAdapter.setShown(order.status.canRate, dataIsReady = false)

              // The flag is cleared on the first successful emission, so later ones neither start
              // payment again nor show the dialog again.
              if (fragment.requireArguments().getBoolean("args_to_rate")) {
                fragment.requireArguments().putBoolean("args_to_rate", false)
                if (order.status.canRate) {
                  fragment.startPayment()
                } else {
                  // The dialog flow is launched in the view lifecycle scope, so it is tied to the
                  // fragment's current view.
                  UiUtils.showMessageDialog(
                      fragment.requireContext(),
                      13,
                      fragment.getString(R.string.message_order_was_rated)
                  ).launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }
              }

              // Comparing with false skips null arguments, while a missing key reads as false and
              // triggers the call. The flag is not changed here, so each successful emission
              // repeats the call while it stays false.
              if (fragment.arguments?.getBoolean("args_is_viewed") == false) {
                fragment.arguments?.let { args ->
                  val isCertificate = args.getBoolean("args_certificate")
                  val viewModel = fragment.orderViewModel
                  val orderId = order.id

                  // This runs in the view model scope, so the call is not cancelled when the
                  // fragment view is destroyed.
                  viewModel.viewModelScope.launch {
                    viewModel.markViewOrder(orderId, isCertificate)
                  }
                }
              }
            }
          }

          Resource.Status.ERROR -> {
            val messageText: String? = result.error?.let { err ->
              UiUtils.getErrorDescription(err, fragment.requireContext())
            }

            fragment.statusAdapter.showMessage(messageText)
          }
        }
      }

      1 -> {
        // Only the first emission while isFirstLaunch is true shows a snackbar. True selects the
        // repeat-order message, and false or null selects the no-items message.
        val result: Boolean? = value as Boolean?

        if (fragment.isFirstLaunch) {
          fragment.isFirstLaunch = false

          val msgText: String

          if (result == true) {
            msgText = fragment.resources.getString(R.string.message_repeat_order)
          } else {
            msgText = fragment.resources.getString(R.string.message_repeat_order_no_items)
          }

          val snack = Snackbar.make(
              fragment.requireView(),
              msgText,
              Snackbar.LENGTH_SHORT
          )

          val bottomView: View? = fragment.requireActivity()
              .findViewById(R.id.bottom_navigation)

          // Anchoring keeps the snackbar above the bottom navigation when the activity has one.
          bottomView?.let { bv -> snack.anchorView = bv }

          snack.show()
        }
      }

      2 -> {
        val result: Resource<Order> = value as Resource<Order>

        val section = fragment.promoEmailSection
        val loading = result.isLoading

        // While loading, the progress bar shows and the send button becomes INVISIBLE, which keeps
        // its layout space. Nothing changes if the section has no bound holder.
        section.holder?.viewBinding?.let { binding ->
          binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }

        section.holder?.viewBinding?.let { binding ->
          binding.sendButton.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }

        when (result.status) {
          Resource.Status.LOADING -> {
          }

          Resource.Status.SUCCESS -> {
            // On success, a fixed message dialog appears and the section shows the email from the
            // returned order.
            result.data?.let { order ->
              UiUtils.showMessageDialog(
                  fragment.requireContext(),
                  13,
                  "Сертификат отправлен"
              ).launchIn(fragment.viewLifecycleOwner.lifecycleScope)

              fragment.promoEmailSection.showEmail(order.promoEmail)
            }
          }

          Resource.Status.ERROR -> {
            result.error?.let { err ->
              UiUtils.showErrorDialogWithCallback(
                  err,
                  fragment.requireContext()
              )
            }
          }
        }
      }

      3 -> {
        // The value is ignored. tryEmit returns without suspending and may drop the event if the
        // click flow cannot take it.
        fragment.paymentViewModel.clickEvents.tryEmit(Unit)
      }

      else -> {
        // Any other branch number ignores the value and shows the limit-reached dialog, which its
        // OK button dismisses.
        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.DialogTheme)
            .setMessage(R.string.error_limit_reached)
            .setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
            .show()
      }
    }
  }
}
