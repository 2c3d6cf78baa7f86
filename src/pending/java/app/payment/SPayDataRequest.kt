/*
 * Request object pairing a payment Source with an SPayDataContract, extending AppUtils.
 */
package app.payment

import app.util2.AppUtils

class SPayDataRequest(
    val paymentFlow: Source,
    val sPayDataContract: SPayDataContract,
) : AppUtils()
