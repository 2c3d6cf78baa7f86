package app.payment

/** The mode of the payment screen's state (OrderScreenData2.mode). */
abstract class OrderScreenMode
