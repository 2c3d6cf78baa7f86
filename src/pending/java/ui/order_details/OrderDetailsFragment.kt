package ui.order_details

/** The order details screen under the name its R8 helpers use (PaymentResultHandler, DetailsItemFactory, MultiStepTask). */
typealias OrderDetailsFragment = OrderDetailFragment
