/*
 * Supplies a state flow on demand, chosen by kind; for a non-zero kind each call builds a new
 * read-only flow.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PhoneNumberProvider(
    private val source: PaymentSdkSettings,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 returns the config's own flow; any other kind throws the shared missing-merchant-data
     * exception when merchant data is null; both fail with a cast error if source is not a
     * PaymentSdkConfig.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> (source as PaymentSdkConfig).flow
        else -> MutableStateFlow(
            ((source as PaymentSdkConfig).merchantData
                ?: throw MerchantDataMissingException.instance)
                .phoneNumber
        ).asStateFlow()
    }
}
