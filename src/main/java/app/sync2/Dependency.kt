/*
 * Pairs a coroutine mutex with an optional, replaceable session subscriber.
 */
package app.sync2

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency(val mutex: Mutex, var subscriber: SessionSubscriber? = null)
