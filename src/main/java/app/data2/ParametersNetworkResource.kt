/*
 * Supplies a BaseResponse for parameters. The API result is saved into the parameters table and
 * watched through a Flow bound to queryKey, which emits again whenever that table changes.
 * loadFromDb returns a Long from a stored query, or null.
 */
package app.data2

import androidx.room.coroutines.createFlow
import androidx.room.support.StringArgQuery
import androidx.room.util.performSuspending
import app.data3.ConnectionQuery
import app.data3.ReviewDao
import app.data3.WriteOperation
import app.resource.BaseResponse
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.Parameter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

internal class ParametersNetworkResource(
    private val repository: ParametersRepository,
    private val queryKey: String,
    fetchHelperDao: ReviewDao,
    resultType: KClass<*>
) : BaseResponse<Parameter>(fetchHelperDao, resultType) {

    /**
     * The order and limit arguments are ignored: every call asks for "up" and 250, and only
     * lastUpdate and force are passed through.
     */
    override suspend fun fetchFromNetwork(lastUpdate: Long?, force: Boolean?, order: String?, limit: Int): Any {
        return repository.apiService.getParameters(
            lastUpdate,
            null,
            force,
            "up",
            250
        )
    }

    override fun createDbFlow(): Flow<*> =
        createFlow(repository.parametersDao.database, false, arrayOf("parameters"), StringArgQuery(queryKey, 15))

    override suspend fun loadFromDb(): Long? =
        performSuspending(repository.parametersDao.database, true, false, ConnectionQuery(23)) as Long?

    override suspend fun saveCallResult(response: BaseListResponse<Parameter>) {
        val parametersDao = repository.parametersDao
        // Only response.list is written; the other fields of the response are not stored.
        performSuspending(parametersDao.database, false, true, WriteOperation(10, parametersDao, response.list))
    }
}
