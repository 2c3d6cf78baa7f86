package app.sdk2

import android.content.Context

/**
 * Stand-in for the SPay SDK's network module (an R8 case class of the SDK core, which no registry
 * serves): app.data2.ServiceProvider builds it over the app context (kind 10) and the SDK's view-model
 * factory takes it; no caller uses a member of it, and nothing is sent from here.
 */
class SdkClient(val context: Context, val kind: Int)

/**
 * Stand-in for the SPay SDK's screens that take its network module (app.checkout.ResourceCollector
 * case 20 hands the client to a started activity that is one): no activity here is one.
 */
interface SdkClientHolder {
    fun bind(client: SdkClient)
}
