package app.payment

abstract class PaymentEvent
