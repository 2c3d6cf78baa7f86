package modes

/** The base of the SPay SDK's payment modes; PaymentModeConstants' instances extend it. */
abstract class PaymentModeBase
