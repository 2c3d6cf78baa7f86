// Stand-in for Firebase Messaging's bind request (WithinAppServiceConnection.BindRequest; Firebase
// Messaging is not on the class path): the intent handed to the service and the task that
// completes once the service has handled it.
package app.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class IntentRequest(@JvmField val intent: Intent) {
    @JvmField val completion = TaskCompletionSource<Void?>()
}
