/*
 * Implements the billing client's connection-state callbacks. Of its constructor arguments, only
 * listener is kept, as a public property. BillingConnector creates one, passing its container as
 * listener, each time it starts a connection.
 */
package app.billing

import android.os.Handler
import android.os.Looper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.yandex.metrica.impl.ob.i_2
import com.yandex.metrica.impl.ob.j_2

import java.util.LinkedHashSet

class BillingConnectionListener(
    config: i_2,
    billingClient: BillingClient,
    val listener: j_2
) : BillingClientStateListener {

    init {
        Handler(Looper.getMainLooper())
        LinkedHashSet<Any>()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
    }

    override fun onBillingServiceDisconnected() {
    }
}
