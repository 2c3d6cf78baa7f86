/*
 * Supplies one of nine objects chosen by index: an HTTPS client that trusts only the bundled root
 * certificates, or a repository or ViewModel built from three injected providers. Every call to
 * get constructs a new instance. Each index reads the three providers in its own fixed roles and
 * casts them to the types it needs. A provider wired with the wrong type therefore fails with
 * ClassCastException only when get runs. Any index other than 0 to 7 falls through to the
 * bonus-program ViewModel.
 */
package app.injection

import android.app.Application
import android.content.pm.ApplicationInfo
import app.checkout.CheckoutViewModel
import dagger.internal.Preconditions
import app.data2.AccountRepository
import app.data2.AuthPreferences
import app.data2.CitySyncRepository
import app.data2.DeliveryAddressSaver
import app.data2.FetchRepository
import app.data2.ItemFeedbackRepository
import app.data2.ItemsRepository
import app.data2.OrdersRepository
import app.data2.ParameterRepository
import app.data2.SessionRepository
import app.data3.AddressDao
import app.data3.CategoryDao
import app.data3.CityRepository
import app.data3.ReviewDao
import app.di.InstanceFactory
import app.di.MapSource
import app.di.Provider2
import app.auth.fragment.AuthViewModel
import app.bonus.BonusProgramViewModel
import app.notifications.NotificationsViewModel
import app.ui.DeviceIdProvider
import ui.order_details.OrderDetailsViewModel
import push.token.PushTokenFetcher
import com.cyroren.pz.R
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.api.interceptor.RequestInterceptor
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The three providers carry no fixed meaning; each branch of get decides what each one must
 * supply.
 */
class CoreProvider(
    val firstProvider: Provider2,
    val secondProvider: Provider2,
    val thirdProvider: Provider2,
    val index: Int
) : MapSource {
    /**
     * Always yields index 0, the HTTP client; the component is accepted but not kept.
     */
    constructor(
        component: OrderItemDialog,
        factory: InstanceFactory,
        secondProvider: Provider2,
        thirdProvider: Provider2
    ) : this(factory, secondProvider, thirdProvider, 0)

    override fun get(): Any? {
        when (index) {
            0 -> {
                val app: Application = (firstProvider.get() as Application)
                val accountRepository: AccountRepository = secondProvider.get() as AccountRepository
                val sessionRepository: SessionRepository = (thirdProvider.get() as SessionRepository)
                // Responses are cached under a responses folder in the app cache dir, capped at
                // 5242880 bytes, which is 5 × 1024 × 1024, or 5 MiB.
                val file: File = File(app.cacheDir, "responses")
                val cache: Cache = Cache(file, 5242880L)
                // These three objects are cast to function types when handed to
                // RequestInterceptor, so each must implement the matching Function0 or that call
                // throws ClassCastException.
                val lazyDispatcher = LazyDispatcher(accountRepository, 0)
                val lazyDispatcher2 = LazyDispatcher(sessionRepository, 1)
                val switchingProvider = SwitchingProvider(0)
                // Any GeneralSecurityException from parsing certificates or setting up TLS is
                // rethrown as an unchecked RuntimeException.
                try {
                    // Trust only the root certificates bundled in res/raw
                    val certs = ArrayList<Certificate>()
                    // generateCertificates reads every certificate in a stream, so each raw file
                    // may hold several; both files add to one list.
                    val certFactory = CertificateFactory.getInstance("X.509")
                    app.resources.openRawResource(R.raw.root).use { stream ->
                        certs.addAll(certFactory.generateCertificates(stream))
                    }
                    app.resources.openRawResource(R.raw.rootx2).use { stream ->
                        certs.addAll(certFactory.generateCertificates(stream))
                    }
                    
                    // Fails early when neither file yields a certificate.
                    if (certs.isEmpty()) {
                        throw IllegalArgumentException("expected non-empty set of trusted certificates")
                    }
                    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                    // A null stream gives an empty key store, so it ends up holding only the
                    // bundled certificates.
                    keyStore.load(null, "password".toCharArray())
                    for (i in certs.indices) {
                        val cert = certs[i]
                        // Aliases are the list positions, 0, 1, 2 and so on, so each is unique and
                        // no entry replaces another.
                        keyStore.setCertificateEntry(i.toString(), cert)
                    }
                    val tmfFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    tmfFactory.init(keyStore)
                    val trustManagers = tmfFactory.trustManagers
                    // The same trust manager goes to both the SSL context and OkHttp, so both
                    // check server chains against the bundled store.
                    val trustManager = trustManagers[0] as X509TrustManager
                    val sSLContext = SSLContext.getInstance("TLS")
                    sSLContext.init(null, arrayOf(trustManager), null)
                    val socketFactory = sSLContext.socketFactory
                    // Connect, read and write each time out after 15 seconds, and with
                    // retryOnConnectionFailure(false) a failed connection is reported to the
                    // caller instead of being retried.
                    val client = OkHttpClient.Builder()
                        .sslSocketFactory(socketFactory, trustManager)
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .readTimeout(15L, TimeUnit.SECONDS)
                        .writeTimeout(15L, TimeUnit.SECONDS)
                        .addInterceptor(RequestInterceptor(lazyDispatcher as () -> String?, lazyDispatcher2 as () -> Unit, switchingProvider as () -> Unit))
                        .retryOnConnectionFailure(false)
                        .cache(cache)
                    // Full body logging is added only for debuggable builds, and after
                    // RequestInterceptor, so it logs requests as that interceptor left them.
                    if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                        client.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    }
                    val build = client.build()
                    Preconditions.checkNotNullFromProvides(build)
                    return build
                } catch (e: GeneralSecurityException) {
                    throw RuntimeException(e)
                }
            }
            1 -> {
                val deliveryAddressSaver: DeliveryAddressSaver =
                    (firstProvider.get() as DeliveryAddressSaver)
                return CheckoutViewModel(
                    deliveryAddressSaver,
                    secondProvider.get() as SessionRepository,
                    thirdProvider.get() as CitySyncRepository
                )
            }
            // FetchRepository takes the category DAO first, so the first two providers are passed
            // in swapped order: first supplies the review DAO, second the category DAO.
            2 -> {
                val reviewDao: ReviewDao = (firstProvider.get() as ReviewDao)
                val categoryDao: CategoryDao = (secondProvider.get() as CategoryDao)
                val apiService: ApiService = (thirdProvider.get() as ApiService)
                return FetchRepository(categoryDao, reviewDao, apiService)
            }
            3 -> {
                val deviceIdProvider: DeviceIdProvider = (firstProvider.get() as DeviceIdProvider)
                val cityRepository: CityRepository = (secondProvider.get() as CityRepository)
                val apiService: ApiService = (thirdProvider.get() as ApiService)
                return ItemFeedbackRepository(deviceIdProvider, cityRepository, apiService)
            }
            // Here the first two keep their order, the address DAO then the review DAO, with
            // ApiService last as in indices 2 and 3.
            4 -> {
                val addressDao: AddressDao = (firstProvider.get() as AddressDao)
                val reviewDao: ReviewDao = (secondProvider.get() as ReviewDao)
                val apiService: ApiService = (thirdProvider.get() as ApiService)
                return ParameterRepository(addressDao, reviewDao, apiService)
            }
            // Indices 5 and 6 both need a SessionRepository but take it from different providers,
            // second here and first at index 6.
            5 -> {
                val application: Application = (firstProvider.get() as Application)
                val sessionRepository = secondProvider.get() as SessionRepository
                return NotificationsViewModel(
                    application,
                    sessionRepository,
                    thirdProvider.get() as ItemsRepository
                )
            }
            6 -> {
                val sessionRepository: SessionRepository = firstProvider.get() as SessionRepository
                return OrderDetailsViewModel(
                    sessionRepository,
                    secondProvider.get() as OrdersRepository,
                    thirdProvider.get() as ItemsRepository
                )
            }
            7 -> {
                val sessionRepository: SessionRepository = (firstProvider.get() as SessionRepository)
                return AuthViewModel(
                    sessionRepository,
                    secondProvider.get() as AuthPreferences,
                    thirdProvider.get() as ParameterRepository
                )
            }
            else -> {
                // Any index above 7, or below 0, builds BonusProgramViewModel.
                val pushTokenFetcher: PushTokenFetcher =
                    (firstProvider.get() as PushTokenFetcher)
                return BonusProgramViewModel(
                    pushTokenFetcher,
                    secondProvider.get() as SessionRepository,
                    thirdProvider.get() as CitySyncRepository
                )
            }
        }
    }
}
