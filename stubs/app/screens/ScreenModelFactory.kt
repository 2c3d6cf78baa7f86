/* Stand-in for a Dagger factory of the SPay SDK's graph (see stubs/app/payment/SdkScreenFactories.kt). */
package app.screens

import app.payment.SdkFactory

class ScreenModelFactory(vararg deps: Any?) : SdkFactory(*deps)
