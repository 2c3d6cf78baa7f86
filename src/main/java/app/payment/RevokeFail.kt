/*
 * Wraps a CartSyncJob as its effect and passes 0 to CheckStateEffect.
 */
package app.payment

import app.data2.CartSyncJob
import app.imaging.CheckStateEffect

internal data class RevokeFail(override val effect: CartSyncJob) : CheckStateEffect(0)
