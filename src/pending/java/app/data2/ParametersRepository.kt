package app.data2

import app.data3.ReviewDao
import app.data3.AddressDao
import app.flow.MappedFlow
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.Parameter

class ParametersRepository(
    val parametersDao: AddressDao,
    val fetchHelperDao: ReviewDao,
    val apiService: ApiService
) {

    fun observeParameters(query: String): MappedFlow {
        val network = ParametersNetworkResource(this, query, fetchHelperDao, Parameter::class)
        // Parameters are observed through the network resource, with Parameter as the stored type.
        return MappedFlow(network.asFlow(), 2)
    }

    suspend fun fetchParameters(query: String): Parameter? {
        // This returns the first cached row for the query, or null when nothing is stored.
        return parametersDao.loadParam(query).firstOrNull()
    }

}

/** The name most view models use for this repository. */
typealias ParameterRepository = ParametersRepository
