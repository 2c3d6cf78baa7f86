/*
 * Turns network callbacks into app reactions picked by kind. Kind 0 posts a flag update on both
 * events. Kinds 1 and 2 send a connection-lost event to a payment view model. Kind 3 updates a
 * NetworkStateTracker, as every kind other than 0, 1 and 2 also does on loss.
 */
package app.system

import android.net.ConnectivityManager
import android.net.Network

import app.network.NetworkStateTracker

import app.payment.ConnectionLostEvent
import app.payment.PaymentEvents
import app.payment.PaymentFormEvent
import app.payment.PaymentFormEvents
import app.payment.PaymentFormViewModel
import app.payment.PaymentViewModel

class NetworkCallbackAdapter(
    val target: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {
    /**
     * Only kinds 0 and 3 react to a new network. Other kinds keep the default callback.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                val runnable = FlagUpdateRunnable(0, this, true)
                h7.p_2.f().post(runnable)
            }

            3 -> NetworkStateTracker.onNetworkChanged(target as NetworkStateTracker, network, true)
            else -> super.onAvailable(network)
        }
    }

    /**
     * Kind 0 posts false here, against true in onAvailable. Kinds 1 and 2 run the default handler
     * before posting their event.
     */
    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                val runnable = FlagUpdateRunnable(0, this, false)
                h7.p_2.f().post(runnable)
            }

            1 -> {
                super.onLost(network)
                ((target as PaymentViewModel).events() as PaymentEvents).post(ConnectionLostEvent)
            }

            2 -> {
                super.onLost(network)
                ((target as PaymentFormViewModel).events() as PaymentFormEvents).post(PaymentFormEvent.CONNECTION_LOST)
            }

            else -> NetworkStateTracker.onNetworkChanged(target as NetworkStateTracker, network, false)
        }
    }
}
