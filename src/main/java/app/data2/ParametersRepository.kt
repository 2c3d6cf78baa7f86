package app.data2

import app.data3.ReviewDao
import app.data3.AddressDao
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ParametersRepository(
    val parametersDao: AddressDao,
    val fetchHelperDao: ReviewDao,
    val apiService: ApiService
) {

    fun observeParameters(query: String): Flow<Resource<Parameter?>> {
        val network = ParametersNetworkResource(this, query, fetchHelperDao, Parameter::class)
        // Parameters are observed through the network resource, with Parameter as the stored type;
        // each resource carries the first stored row of the key (null while none is stored).
        return network.asFlow().map { it.map((it.data as List<*>?)?.firstOrNull() as Parameter?) }
    }

    suspend fun fetchParameters(query: String): Parameter? {
        // This returns the first cached row for the query, or null when nothing is stored.
        return parametersDao.loadParam(query).firstOrNull()
    }

}

/** The name most view models use for this repository. */
typealias ParameterRepository = ParametersRepository
