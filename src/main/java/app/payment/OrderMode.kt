package app.payment

/** The mode the order screen opens in (OrderScreenData.mode). */
abstract class OrderMode
