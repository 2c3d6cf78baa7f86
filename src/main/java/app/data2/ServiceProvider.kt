/*
 * Builds a new object on each get call, chosen by the id given at construction, using the module's
 * instance as its context.
 */
package app.data2

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import app.di.InstanceFactory
import app.di.MapSource
import app.payment.ContextHolder
import app.payment.PaymentConfig
import app.payment.PreferenceStore
import app.sdk2.SdkClient

class ServiceProvider(
    private val module: InstanceFactory,
    private val id: Int
) : MapSource {

    override fun get(): Any {
        // Ids 0 to 3 pick fixed types; any other id, negative included, gives a new SdkClient.
        return when (id) {
            0 -> AccountRepository().also {
                it.accountManager = AccountManager.get(module.instance as Application)
            }

            1 -> ContextHolder(module.instance as Context)

            2 -> PreferenceStore(
                module.instance as Context
            )

            3 -> PaymentConfig(module.instance as Context)

            else -> SdkClient(module.instance as Context, 10)
        }
    }
}
