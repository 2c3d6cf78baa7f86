/* Stand-in for a Dagger factory of the SPay SDK's graph (see stubs/app/payment/SdkScreenFactories.kt). */
package app.common

import app.payment.PaymentModuleFactory
import app.payment.SdkFactory

/** Also the SDK's payment-module factory its OTP screen's state is built over (ServiceFactory3 kind 1). */
class MultiFactory(vararg deps: Any?) : SdkFactory(*deps), PaymentModuleFactory
