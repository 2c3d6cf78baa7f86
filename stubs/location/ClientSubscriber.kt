/*
 * Stand-ins for Huawei Location Kit's router subscriber and its location listener (R8 renamed them
 * into package location; HMS is not served here).
 */
package location

import android.location.LocationListener
import com.huawei.location.router.RouterResponse

interface ClientSubscriber {
    fun deliverResponse(result: RouterResponse?)
}

/** The kit's listener for the platform's location updates. */
interface Buffers : LocationListener
