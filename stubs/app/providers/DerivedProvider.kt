/*
 * Stand-in for a Dagger factory of the SPay SDK's application component (app.payment.SdkComponent
 * builds it by kind over another provider): it keeps its providers; get() refuses, as the SDK's
 * core it builds can't be had (see stubs/app/payment/SdkScreenFactories.kt).
 */
package app.providers

import app.payment.SdkFactory

class DerivedProvider(vararg deps: Any?) : SdkFactory(*deps)
