/*
 * Builds one of three objects on each get(), chosen by kind from the primary and secondary
 * providers; any kind other than 0 or 1 builds a PaymentRepository.
 */
package app.payment

import app.di.MapSource as Factory
import app.di.Provider2
import javax.inject.Provider

class ServiceProvider2(val primary: Provider2, val secondary: Provider<*>, val kind: Int) : Factory {
    override fun get(): Any = when (kind) {
        0 -> SPayStorageManager(primary.get() as SPayStorage, secondary.get() as FeaturesHandler)
        1 -> SPaySdkConfigRepository(primary.get() as ConfigService, secondary.get() as DefaultPreferences)
        else -> PaymentRepository(primary.get() as PaymentFlowConfig, secondary.get() as SPayDataContract)
    }
}
