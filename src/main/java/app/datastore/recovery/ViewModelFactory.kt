/*
 * The SPay payment SDK's BNPL recovery tracker over its payment data: the graph builds it by
 * app.specials.ServiceProvider id 24 (SdkComponent's tokenFactory, a DerivedProvider), and
 * SdkComponent's switching provider hands it, with the context, the features and the data source,
 * to BnplDependencies, the one class built over those whose last piece is a RecoveryTracker. No
 * member of it is called in the tree, so it holds the payment data only.
 */
package app.datastore.recovery

import app.payment.SPayDataContract

class ViewModelFactory(val sPayDataContract: SPayDataContract) : RecoveryTracker
