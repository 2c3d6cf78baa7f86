/*
 * A Dagger factory of the SPay SDK's graph (app.payment.DependencyGraph's cardsListFactory; see
 * SdkFactory in app/payment/SdkScreenFactories.kt): it holds the card list screen's providers. Its
 * product, CardsListViewModel, is only a key of the graph's view-model map: no screen of the tree
 * is built over it and no file tells its members, so get() refuses, as SdkFactory does.
 */
package app.data2

import app.payment.SdkFactory

class ScreenFactory(vararg deps: Any?) : SdkFactory(*deps)
