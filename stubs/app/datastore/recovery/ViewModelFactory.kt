/*
 * Stand-in for a piece of the SPay payment SDK that the graph builds over its data contract
 * (app.specials.ServiceProvider id 24); no member of it is called in the tree.
 */
package app.datastore.recovery

import app.payment.SPayDataContract

class ViewModelFactory(val sPayDataContract: SPayDataContract)
