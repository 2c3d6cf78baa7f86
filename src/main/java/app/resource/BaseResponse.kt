package app.resource

import app.data3.ReviewDao
import app.ui.UiUtils
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.LastSuccess
import com.cyroren.pz.valueobject.Resource
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * A versioned list kept in the database and synced from its endpoint: the stored rows are shown
 * while the rows after the newest stored version are fetched page by page. The fetch runs only
 * when the last success recorded in last_success (tag: the entity's simple name, extra params:
 * [key]) is older than [getCacheTimeout] seconds.
 */
abstract class BaseResponse<T>(
    val fetchHelperDao: ReviewDao,
    val resultType: KClass<*>
) {

    /** Rows of the entity in the database; re-emits when its table changes. */
    abstract fun createDbFlow(): Flow<*>

    /** One page of rows newer than minVersion (min_version, is_deleted, direction, count). */
    abstract suspend fun fetchFromNetwork(lastUpdate: Long?, force: Boolean?, order: String?, limit: Int): Any

    /** The newest stored version, null while nothing is stored. */
    abstract suspend fun loadFromDb(): Long?

    abstract suspend fun saveCallResult(response: BaseListResponse<T>)

    /** False keeps the stored rows without asking the server (e.g. lists of a signed-in user). */
    open fun canLoad(): Boolean? = true

    /** Seconds a successful fetch stays fresh. */
    open fun getCacheTimeout(): Long = TimeUnit.MINUTES.toSeconds(60L)

    /** Extra params of the last_success row, for lists kept apart under one entity. */
    open fun key(): String = ""

    private val tag: String
        get() = resultType.simpleName ?: ""

    /** Lists synced along with this one (the favourite stores with the stores list), each by its own rule. */
    val fetchers = ArrayList<BaseResponse<*>>()

    /**
     * Loading with the stored rows, then success with the stored rows after the sync (or error
     * with them when the sync failed).
     */
    fun asFlow(): Flow<Resource<Any?>> = flow {
        emit(Resource.loading(createDbFlow().first()))
        if (canLoad() != false && fetchHelperDao.saveLastSuccess(getCacheTimeout(), tag, key())) {
            try {
                fetchAll()
            } catch (error: Throwable) {
                // The success row is dropped so the next load fetches again.
                fetchHelperDao.deleteLastRequest(tag)
                error.printStackTrace()
                emitAll(createDbFlow().map { Resource.error(error, it) })
                return@flow
            }
        }
        // A failed side list keeps its stored rows and does not fail this one.
        for (fetcher in fetchers) fetcher.asFlow().first { !it.isLoading }
        emitAll(createDbFlow().map { Resource.success(it) })
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchAll() {
        // Deleted rows are asked for only once something is stored.
        val isDeleted: Boolean? = if (loadFromDb() == null) false else null
        do {
            val next = loadFromDb()?.inc()
            val data = UiUtils.retryWithDefaults {
                fetchFromNetwork(next, isDeleted, ApiService.DIRECTION_UP, ApiService.COUNT)
            } as BaseListResponse<T>
            saveCallResult(data)
            // A page shorter than COUNT is the last one.
        } while (data.size >= ApiService.COUNT)
        fetchHelperDao.persist(LastSuccess.instance(tag, key()))
    }
}
