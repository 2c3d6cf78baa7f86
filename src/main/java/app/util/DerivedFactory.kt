/*
 * A Dagger factory of the SPay SDK's graph (app.payment.DependencyGraph; see SdkFactory in
 * app/payment/SdkScreenFactories.kt): kind 15 derives the session's state from the payment session
 * (the graph's sessionStateProvider). Only the main screen's and the navigation piece's factories
 * read it, which refuse themselves, and no file tells its type, so get() refuses, as SdkFactory does.
 */
package app.util

import app.payment.SdkFactory

class DerivedFactory(vararg deps: Any?) : SdkFactory(*deps)
