/*
 * connect builds a BillingClient from the container's context, with an AccountRepository receiving
 * purchase updates and pending purchases enabled. It then starts the connection with a
 * BillingConnectionListener made from the config, the new client and the container.
 */
package app.billing

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.yandex.metrica.impl.ob.i_2

import app.crypto2.ComponentContainer

import tasks.BaseTask

/** Builds a billing client and starts its connection. */
class BillingConnector(val container: ComponentContainer, val config: i_2) : BaseTask() {

    override fun connect() {
        val mPurchasesUpdatedListener = AccountRepository()
        // container.context is cast to Context, so a value of any other type throws
        // ClassCastException.
        val client: BillingClient =
            BillingClient.newBuilder(container.context as Context)
                .setListener(mPurchasesUpdatedListener)
                .enablePendingPurchases()
                .build()

        client.startConnection(BillingConnectionListener(config, client, container))
    }
}
