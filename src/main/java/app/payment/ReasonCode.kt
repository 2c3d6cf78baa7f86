package app.payment

/** Why the SDK asks for the phone number (PhoneNumberReason.reason). */
abstract class ReasonCode
