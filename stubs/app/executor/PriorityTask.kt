/*
 * Stand-in for Firebase's package-private CustomThreadFactory (com.google.firebase.concurrent;
 * firebase-common is not served here), whose thread body R8 merged into app.async2.DispatchTask
 * kind 2: the thread priority and the optional StrictMode policy its threads run with.
 */
package app.executor

import android.os.StrictMode

class PriorityTask(
    @JvmField val priority: Int,
    @JvmField val policy: StrictMode.ThreadPolicy?
)
