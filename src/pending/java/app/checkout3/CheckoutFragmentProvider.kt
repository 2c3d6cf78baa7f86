/*
 * Builds one checkout value per kind each time it is invoked. Kind 0 is the fragment's
 * abstractFactory result for its arguments, kind 3 the selected payment type, and kind 4 the
 * promocode argument or "". The remaining kinds are screen sections whose visibility comes from
 * fragment state, and any kind beyond 7 gives the delivery info section.
 */
package app.checkout3

class CheckoutFragmentProvider(
    private val fragment: CheckoutFragment,
    private val kind: Int
) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return fragment.abstractFactory.create(fragment, fragment.arguments)
            }
            1 -> {
                // The button section gets a kind-3 provider, so it reads the payment type whenever
                // it invokes it rather than once here.
                return ButtonSection(CheckoutFragmentProvider(fragment, 3)).apply {
                    setVisible(false, false)
                }
            }
            2 -> {
                return PaymentSection().apply {
                    // Payment counts as selected when the fragment holds a selectedPayment, and
                    // the section starts with the view model's current type.
                    isPaymentSelected = fragment.selectedPayment != null
                    setDescription(null)
                    setPaymentType(fragment.viewModel.getPaymentType())
                }
            }
            3 -> {
                return fragment.viewModel.getPaymentType()
            }
            4 -> {
                return fragment.arguments?.getString("ARGS_PROMOCODE") ?: ""
            }
            5 -> {
                return PickupStoreSection().apply {
                    setVisible(fragment.pickupStore != null, false)
                }
            }
            6 -> {
                return DeliveryAddressAdapter().apply {
                    setVisible(fragment.deliveryAddress != null, false)
                }

            }
            7 -> {
                return DeliveryOptionsSection().apply {
                    setVisible(fragment.isDelivery, false)
                }
            }
            else -> {
                return DeliveryInfoSection().apply {
                    setVisible(fragment.isDelivery, false)
                }
            }
        }
    }
}
