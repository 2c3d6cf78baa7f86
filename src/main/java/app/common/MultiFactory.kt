/* A Dagger factory of the SPay SDK's graph (app.payment.DependencyGraph; see SdkFactory in app/payment/SdkScreenFactories.kt). */
package app.common

import app.payment.AnalyticsFacade
import app.payment.PaymentModuleFactory
import app.payment.PaymentSession
import app.payment.SPayDataContract
import app.payment.SdkFactory
import app.payment.UserProfileViewModel

/**
 * A factory over four or five providers. Over four without a kind (the graph's profileFactory:
 * analytics, payment data, the data contract's kind-1 factory, session) it builds the user profile
 * screen's view model. Also the SDK's payment-module factory its OTP screen's state is built over
 * (ServiceFactory3 kind 1): kind 1 (the graph's sharedMultiFactory) would build the OTP step
 * handler (OtpHandler), which no file implements; kind 2 and the five-provider form without a kind
 * feed only the main screen's factory, and no file tells what they build: those refuse (see
 * SdkFactory).
 */
class MultiFactory(vararg deps: Any?) : SdkFactory(*deps), PaymentModuleFactory {
    override fun get(): Any = when {
        deps.size == 4 && deps[3] !is Int -> UserProfileViewModel(
            dep(0) as AnalyticsFacade, dep(1) as SPayDataContract, dep(2), dep(3) as PaymentSession
        )
        else -> super.get()
    }
}
