package app.data2

import app.dao.FetchHelperDao
import app.dao.ParametersDao
import app.flow.MappedFlow
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.Parameter

class ParametersRepository(
    val parametersDao: ParametersDao,
    val fetchHelperDao: FetchHelperDao,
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
