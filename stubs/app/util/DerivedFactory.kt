/* Stand-in for a Dagger factory of the SPay SDK's graph (see stubs/app/payment/SdkScreenFactories.kt). */
package app.util

import app.payment.SdkFactory

class DerivedFactory(vararg deps: Any?) : SdkFactory(*deps)
