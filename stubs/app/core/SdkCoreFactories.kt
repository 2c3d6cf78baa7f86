/*
 * Stand-ins for Dagger factories of the SPay SDK's graph (see stubs/app/payment/SdkScreenFactories.kt):
 * a factory over two providers, and the provider of the SDK's view-model factory over the graph's
 * view-model map.
 */
package app.core

import app.payment.SdkFactory

class PairFactory(vararg deps: Any?) : SdkFactory(*deps)
class ViewModelProviderFactory(vararg deps: Any?) : SdkFactory(*deps)
