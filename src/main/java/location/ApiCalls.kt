package location

import android.location.Location

/**
 * The last known location read for analytics events, and how many reads used it since it was
 * refreshed.
 */
object ApiCalls {
    @JvmStatic
    var locationAttempts: Int = 0

    @JvmStatic
    var lastLocation: Location? = null
}
