/*
 * Stand-in for a Dagger factory of the SPay SDK's network module (app.payment.ServiceProvider is
 * built over it and reads what it provides), which no file of the tree declares: it keeps its
 * providers; get() refuses, as the SDK's core it builds can't be had (see
 * stubs/app/payment/SdkScreenFactories.kt).
 */
package app.inject

import app.payment.SdkFactory

class ProviderFactory(vararg deps: Any?) : SdkFactory(*deps)
