package app.di2

import android.content.Context
import app.cache.BankInfoRepository
import app.cache.CacheDataRepository
import app.cache.SyncDataRepository
import app.campaign.NetworkMonitor
import app.net.ETagApi
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The SBP SDK's own Koin application, apart from any the host app starts: the core, data and
 * network modules, loaded in that order, with the definitions of ServiceDefinition.
 */
object DefaultDependencies {

    val coreModule: Module = module {
        factory<Context> { ServiceDefinition.contextFactory(this, it) as Context }
        // Named with the default locale's lowercase "IO", as ServiceDefinition looks it up.
        single<CoroutineDispatcher>(StringQualifier("IO".lowercase(Locale.getDefault()))) {
            ServiceDefinition.dispatcherSingle(this, it) as CoroutineDispatcher
        }
        single<Gson> { ServiceDefinition.gsonSingle(this, it) as Gson }
        factory<NetworkMonitor> { ServiceDefinition.networkMonitorFactory(this, it) as NetworkMonitor }
    }

    val dataModule: Module = module {
        factory<SyncDataRepository> { ServiceDefinition.syncRepositoryFactory(this, it) as SyncDataRepository }
        factory<CacheDataRepository> { ServiceDefinition.cacheRepositoryFactory(this, it) as CacheDataRepository }
        factory<BankInfoRepository> { ServiceDefinition.bankRepositoryFactory(this, it) as BankInfoRepository }
    }

    val networkModule: Module = module {
        single<OkHttpClient> { ServiceDefinition.httpClientSingle(this, it) as OkHttpClient }
        single<Retrofit> { ServiceDefinition.retrofitSingle(this, it) as Retrofit }
        single<ETagApi> { ServiceDefinition.apiServiceSingle(this, it) as ETagApi }
    }

    val application: KoinApplication = koinApplication {
        modules(coreModule, dataModule, networkModule)
    }
}
