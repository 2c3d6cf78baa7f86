package app.data2

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.database.DatabaseQuery
import com.cyroren.pz.valueobject.Client
import kotlinx.coroutines.flow.Flow

/**
 * The stored client of SessionRepository and the token it is fetched with
 * (app.fetch.ClientFetchFlow); a null or empty token fetches the signed-in client.
 */
class ClientSessionManager(
    val authToken: String?,
    val sessionRepository: SessionRepository
) {

    /** The client row (null while none is stored); re-emits when the client table changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeClient(): Flow<Client?> {
        val clientDao = sessionRepository.clientDao
        return createFlow(clientDao.database, false, arrayOf("client"), DatabaseQuery(27)) as Flow<Client?>
    }

    suspend fun saveClient(client: Client) {
        val clientDao = sessionRepository.clientDao
        performSuspending(clientDao.database, false, true) { connection: SQLiteConnection ->
            clientDao.callback.insert(connection, client)
        }
    }
}
