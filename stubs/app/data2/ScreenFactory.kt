/* Stand-in for a Dagger factory of the SPay SDK's graph (see stubs/app/payment/SdkScreenFactories.kt). */
package app.data2

import app.payment.SdkFactory

class ScreenFactory(vararg deps: Any?) : SdkFactory(*deps)
