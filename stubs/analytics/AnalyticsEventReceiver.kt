// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver (Crashlytics is not served): what
// app.device.TaggedDelegate's breadcrumb receiver implements.
package analytics

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun onEvent(name: String, params: Bundle)
}
