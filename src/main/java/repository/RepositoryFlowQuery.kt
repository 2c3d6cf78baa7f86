package repository

import androidx.room.coroutines.createFlow
import app.data2.ItemsRepository
import app.data3.QueryOperation
import kotlinx.coroutines.flow.Flow

/** Room flows of a repository's table; kind 2 is the search history (its newest five rows). */
class RepositoryFlowQuery(private val repository: ItemsRepository, private val kind: Int) {
    fun flow(): Flow<Any?> =
        createFlow(repository.suggestDao.database, false, arrayOf("suggestions"), QueryOperation(4))
}
