package ui.order_details

/** The order details screen under the name its R8 helpers and MultiStepTask use. */
typealias OrderDetailsFragment = OrderDetailFragment
