package app.messages

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.lifecycle.AppContainer
import app.lifecycle.database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The chat SDK's pop-up expiry, which R8 built under FlowHolder's name: showPopUpMessage
 * (app/imaging/MathUtils) stores a pop-up with its expiration time and launches
 * `FlowHolder(delayMillis, popUpId, null)` in the connect scope. When the delay has passed, the
 * stored pop-up with that id has expired and its row is deleted.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FlowHolder(delayMillis: Long, popUpId: String, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    delay(delayMillis)
    performBlocking(AppContainer.instance.database(), false, true) { connection: SQLiteConnection ->
        val statement = connection.prepare("DELETE FROM PopUpDbEntity WHERE id = ?")
        try {
            statement.bindText(1, popUpId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
