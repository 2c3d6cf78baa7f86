/*
 * Supplies a BaseResponse for groups. fetchFromNetwork asks the API, and saveCallResult stores the
 * returned list in the groups table. createDbFlow turns that table into a Flow that emits again
 * whenever the table changes. loadFromDb returns the Long read by a stored query, or null.
 */
package app.data2

import androidx.room.coroutines.createFlow
import androidx.room.support.c
import androidx.room.util.performSuspending
import app.data3.ConnectionQuery
import app.data3.ReviewDao
import app.data3.WriteOperation
import app.resource.BaseResponse
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.Group
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

internal class GroupsNetworkResource(
    private val repository: RepositoryComponents,
    private val cityId: Long,
    fetchHelperDao: ReviewDao,
    resultType: KClass<*>
) : BaseResponse<Group>(fetchHelperDao, resultType) {

    /**
     * The city id comes from the current selection rather than from cityId, and null is sent when
     * no city is selected.
     */
    override suspend fun fetchFromNetwork(lastUpdate: Long?, force: Boolean?, order: String?, limit: Int): Any {
        return repository.apiService.getItemsGroups(
            repository.citiesDao.loadSelection()?.id,
            lastUpdate,
            null,
            force,
            order,
            limit
        )
    }

    override fun createDbFlow(): Flow<*> {
        // A cityId of -1 uses a query without a city; any other id is handed to c together with 3.
        return if (cityId == -1L) createFlow(repository.groupsDao.database, false, arrayOf("groups"), ConnectionQuery(9))
        else createFlow(repository.groupsDao.database, false, arrayOf("groups"), c(cityId, 3))
    }

    override suspend fun loadFromDb(): Long? =
        performSuspending(repository.groupsDao.database, true, false, ConnectionQuery(8)) as Long?

    override suspend fun saveCallResult(response: BaseListResponse<Group>) {
        val groupsDao = repository.groupsDao
        performSuspending(groupsDao.database, false, true, WriteOperation(3, groupsDao, response.list))
    }

    /**
     * This resource returns zero, while ParametersNetworkResource keeps the base class timeout.
     */
    override fun getCacheTimeout() = 0L
}
