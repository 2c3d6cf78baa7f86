/*
 * Supplies the definition lambdas that Koin calls with a Scope and ParametersHolder. Each
 * companion instance carries a case index, and invoke switches on it to build one object, pulling
 * its dependencies from the scope. The network chain resolves in order: OkHttpClient, then
 * Retrofit, then ETagApi. The repositories build on Context, Gson, the IO dispatcher and each
 * other, so every dependency a case requests must itself be resolvable in the scope.
 */
package app.di2

import android.content.Context
import app.campaign.NetworkMonitor
import app.cache.BankInfoRepository
import app.cache.CacheDataRepository
import app.cache.SyncDataRepository
import app.net.ETagApi
import app.security2.AppContextHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException

/**
 * Arity 2 matches the Scope and ParametersHolder arguments; the parameters are never read, so
 * every object is built from the scope alone.
 */
class ServiceDefinition(arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    companion object {
        val contextFactory: ServiceDefinition = ServiceDefinition(2, 0)
        val dispatcherSingle: ServiceDefinition = ServiceDefinition(2, 1)
        val gsonSingle: ServiceDefinition = ServiceDefinition(2, 2)
        val networkMonitorFactory: ServiceDefinition = ServiceDefinition(2, 3)
        val syncRepositoryFactory: ServiceDefinition = ServiceDefinition(2, 4)
        val cacheRepositoryFactory: ServiceDefinition = ServiceDefinition(2, 5)
        val bankRepositoryFactory: ServiceDefinition = ServiceDefinition(2, 6)
        val httpClientSingle: ServiceDefinition = ServiceDefinition(2, 7)
        val retrofitSingle: ServiceDefinition = ServiceDefinition(2, 8)
        val apiServiceSingle: ServiceDefinition = ServiceDefinition(2, 9)
    }

    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        when (caseIndex) {
            0 -> {
                val contextRef = AppContextHolder.contextRef
                val context = contextRef?.get()
                if (context != null) {
                    return context
                }
                // Thrown when the holder has no reference or the reference yields null, so
                // resolving Context before one is stored fails.
                throw SbpLibraryNotInitializedException
            }
            1 -> {
                val dispatchers = Dispatchers
                // Plain IO dispatcher; case 4 asks for a dispatcher under the "io" qualifier, so
                // it finds this one only if it is bound under that name.
                return Dispatchers.IO
            }
            2 -> {
                return GsonBuilder().create()
            }
            3 -> {
                val context = scope.get<Context>(Context::class, null)
                return NetworkMonitor(context)
            }
            4 -> {
                val eTagApi = scope.get<ETagApi>(ETagApi::class, null)
                val cacheRepo = scope.get<CacheDataRepository>(CacheDataRepository::class, null)
                // The lowercase name "io" is the qualifier under which the dispatcher is looked
                // up, not the unqualified binding.
                val ioName = "IO".lowercase(Locale.getDefault())
                val ioScope = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, StringQualifier(ioName))
                val context = scope.get<Context>(Context::class, null)
                val gson = scope.get<Gson>(Gson::class, null)
                return SyncDataRepository(context, eTagApi, cacheRepo, ioScope, gson)
            }
            5 -> {
                val context = scope.get<Context>(Context::class, null)
                return CacheDataRepository(context)
            }
            6 -> {
                val cacheRepo = scope.get<CacheDataRepository>(CacheDataRepository::class, null)
                val syncRepo = scope.get<SyncDataRepository>(SyncDataRepository::class, null)
                val gson = scope.get<Gson>(Gson::class, null)
                // Bank info depends on the sync repository, which itself resolves the cache
                // repository, so cases 4 and 5 must both resolve for this case to succeed.
                return BankInfoRepository(cacheRepo, syncRepo, gson)
            }
            7 -> {
                val builder = OkHttpClient.Builder()
                val timeout = TimeUnit.SECONDS
                // 60 seconds each for connecting, writing and reading, so a stalled call can hold
                // its thread up to a minute per phase.
                builder.connectTimeout(60L, timeout)
                    .writeTimeout(60L, timeout)
                    .readTimeout(60L, timeout)
                return builder.build()
            }
            8 -> {
                val retrofitBuilder = Retrofit.Builder()
                // The system property pz.sbpUrl points the SDK's dictionaries at another server, as
                // pz.baseUrl does the app's API.
                retrofitBuilder.baseUrl(System.getProperty("pz.sbpUrl", "https://qr.nspk.ru/proxyapp/"))
                val converterFactory = ScalarsConverterFactory.create()
                // The scalars converter turns bodies into String and primitive types; no JSON
                // mapping through Gson happens here.
                retrofitBuilder.addConverterFactory(converterFactory)
                // Takes the client bound in the scope, as built by case 7, so its timeouts apply
                // to these requests.
                val httpClient = scope.get<OkHttpClient>(OkHttpClient::class, null)
                retrofitBuilder.client(httpClient)
                return retrofitBuilder.build()
            }
            else -> { // case 9
                val retrofit = scope.get<Retrofit>(Retrofit::class, null)
                val apiInterface = ETagApi::class.java
                return retrofit.create(apiInterface) as ETagApi
            }
        }
    }
}
