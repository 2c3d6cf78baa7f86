package app.sdk2

import android.content.Context
import app.session.SessionInfo

/**
 * The SPay SDK's network module over the app's context: app.data2.ServiceProvider builds it (kind
 * 10), SdkComponent holds it as its networkModule, and the SDK's use cases read it as the session
 * with the bank (UseCaseFactory id 3 and SdkConfigProvider are built over it). No caller uses a
 * member of it; it sends nothing itself.
 */
class SdkClient(val context: Context, val kind: Int) : SessionInfo

/**
 * The SPay SDK's screens that take its network module (app.checkout.ResourceCollector case 20
 * hands the client to a started activity that is one): no activity of the tree is one.
 */
interface SdkClientHolder {
    fun bind(client: SdkClient)
}
