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
import cs.x0_2
import cs.y0_2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException
import zm.t_2

/**
 * One lambda class backs every definition. caseIndex selects which object invoke builds, so each
 * companion instance's index must match its when branch.
 */
class ServiceDefinition(arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), Function2<lp.a_2, ip.a_2, Any?> {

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

    override fun invoke(scope: lp.a_2, params: ip.a_2): Any? {
        when (caseIndex) {
            0 -> {
                val contextRef = AppContextHolder.contextRef
                val context = contextRef?.get()
                if (context != null) {
                    return context
                }
                // Throws instead of returning null when the holder has no context, so every
                // definition that resolves Context fails at resolution time.
                throw SbpLibraryNotInitializedException
            }
            1 -> {
                val dispatchers = zm.k0_2.a
                return gn.d_2.a
            }
            2 -> {
                return GsonBuilder().create()
            }
            3 -> {
                val context = scope.a(null, Context::class) as Context
                return NetworkMonitor(context)
            }
            4 -> {
                val eTagApi = scope.a(null, ETagApi::class) as ETagApi
                val cacheRepo = scope.a(null, CacheDataRepository::class) as CacheDataRepository
                // The lowercase name "io" is the qualifier under which the t_2 instance is looked
                // up, not the unqualified binding.
                val ioName = "IO".toLowerCase()
                val ioScope = scope.a(jp.a_2(ioName), t_2::class) as t_2
                val context = scope.a(null, Context::class) as Context
                val gson = scope.a(null, Gson::class) as Gson
                return SyncDataRepository(context, eTagApi, cacheRepo, ioScope, gson)
            }
            5 -> {
                val context = scope.a(null, Context::class) as Context
                return CacheDataRepository(context)
            }
            6 -> {
                val cacheRepo = scope.a(null, CacheDataRepository::class) as CacheDataRepository
                val syncRepo = scope.a(null, SyncDataRepository::class) as SyncDataRepository
                val gson = scope.a(null, Gson::class) as Gson
                return BankInfoRepository(cacheRepo, syncRepo, gson)
            }
            7 -> {
                val builder = OkHttpClient.Builder()
                val timeout = TimeUnit.SECONDS
                // All three phases use the same 60-second limit, so one stalled connect, write or
                // read fails after a minute.
                builder.connectTimeout(60L, timeout)
                    .writeTimeout(60L, timeout)
                    .readTimeout(60L, timeout)
                return builder.build()
            }
            8 -> {
                val retrofitBuilder = x0_2()
                retrofitBuilder.a("https://qr.nspk.ru/proxyapp/")
                val converterFactory = cs.c(2)
                retrofitBuilder.c.add(converterFactory)
                // Takes the OkHttpClient from scope, so whatever timeouts that binding carries
                // apply to these calls.
                val httpClient = scope.a(null, OkHttpClient::class) as OkHttpClient
                retrofitBuilder.a = httpClient
                return retrofitBuilder.b()
            }
            else -> { // case 9
                // The ETagApi returned here is the type that case 4 resolves from scope.
                val retrofit = scope.a(null, y0_2::class) as y0_2
                val apiInterface = ETagApi::class.java
                return retrofit.b(apiInterface) as ETagApi
            }
        }
    }
}
