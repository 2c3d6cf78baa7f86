/* Stand-in for a Dagger factory of the SPay SDK's graph (see stubs/app/payment/SdkScreenFactories.kt). */
package app.common

import app.payment.SdkFactory

class MultiFactory(vararg deps: Any?) : SdkFactory(*deps)
