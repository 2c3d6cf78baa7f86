/*
 * Sealed set of payment method options, so a when over it can be exhaustive: five stateless
 * singletons and three data classes, two carrying a binding ID and one a payment tool.
 */
package spay.sdk.api

import app.core.RuntimeMarker

public sealed interface SPayMethod {
    public object WithoutRefresh : SPayMethod {
    }

    public object Default : SPayMethod {
    }

    public object WithPartPay : SPayMethod {
    }

    public object WithBonuses : SPayMethod {
    }

    public object WithBankInvoiceId : SPayMethod {
    }

    @RuntimeMarker
    public data class WithBinding(
        val bindingId: String,
    ) : SPayMethod {

    }

    public data class BindingPayment(
        val bindingId: String,
    ) : SPayMethod {

    }

    public data class WithPhoneNumber @JvmOverloads constructor(
        val paymentTool: SPaymentTool = SPaymentTool.CARDS,
    ) : SPayMethod {

    }
}
