/*
 * A Dagger factory of the SPay SDK's graph (app.payment.DependencyGraph; see SdkFactory in
 * app/payment/SdkScreenFactories.kt): over seven providers, it builds the view models of the BNPL
 * order, BNPL offer and partner payment screens, and the storage and navigation pieces the checkout
 * screen's factory is built over. Those view models are only keys of the graph's view-model map (no
 * screen of the tree is built over them, no file tells their members), and no file tells what the
 * checkout's pieces are, so get() refuses, as SdkFactory does.
 */
package app.screens

import app.payment.SdkFactory

class ScreenModelFactory(vararg deps: Any?) : SdkFactory(*deps)
