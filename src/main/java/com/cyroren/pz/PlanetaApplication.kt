/*
 * Sets up the process: it forces the Russian locale, builds the dependency component, and starts
 * the analytics, push, payment and notification-channel setup in onCreate. The component supplies
 * three things: the activity injector, the worker factory read by the WorkManager configuration,
 * and the repository that the process lifecycle observer signals on resume. Images load through a
 * Coil loader; below Android O it uses an OkHttp client that trusts both bundled and system
 * certificate authorities. Leaving the app with the cart notification preference on schedules a
 * delayed cart reminder, and coming back cancels it.
 */
package com.cyroren.pz

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.repository.workers.CartNotificationWorker
import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.push.HmsMessaging
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.core.contracts.HasAndroidInjector
import app.async.SdkResultCallback
import app.di.DoubleCheck
import app.data2.ItemsRepository
import app.data2.NotificationRepository
import app.data2.ParametersRepository
import di.AppComponentImpl
import di.OrderItemDialog
import logging.ChatLogger
import app.database.DatabaseQuery
import prefs.cartNotificationKey
import app.workers.dataStore
import sdk.diagnostics.LogLevel2
import coil.decode.SvgDecoder
import app.lifecycle.AppContainer
import sbp.payments.sdk.SBP
import app.sdk2.SdkAdapter
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPayHelperConfig
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage
import ssl.YouTubePlayerOwner
import app.dispatch2.DispatchingAndroidInjector
import dagger.Lazy
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import coil.ImageLoader
import coil.ImageLoaderFactory

class PlanetaApplication : Application(),
        HasAndroidInjector,
        ImageLoaderFactory,
        Configuration.Provider,
        LifecycleEventObserver {

    /**
     * Assigned in onCreate and returned by androidInjector(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Kept as a Lazy, so the factory is only resolved when workManagerConfiguration is read.
     */
    lateinit var workerFactory: Lazy<WorkerFactory>

    /**
     * Its rateLimiter gets a Unit emission each time the process reaches ON_RESUME.
     */
    lateinit var applicationRepository: NotificationRepository

    /**
     * Sets Russian as the JVM default locale and on the configuration of the context the
     * application wraps, so resources are looked up for Russian whatever the device language is.
     */
    override fun attachBaseContext(context: Context) {
        val loc = Locale.forLanguageTag("ru")
        Locale.setDefault(loc)

        val res = context.resources
        val conf = android.content.res.Configuration(res.configuration)
        conf.setLocale(loc)

        // The wrapped context must be attached before MultiDex.install, which needs the
        // application's base context.
        super.attachBaseContext(context.createConfigurationContext(conf))
        MultiDex.install(this)
    }


    override fun onCreate() {
        super.onCreate()
        // The ON_RESUME branch reads applicationRepository, which is assigned further down in this
        // method, so it relies on no resume event reaching the observer before onCreate returns.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        SBP.init(this)
        AppContainer.setup(this, "YOUR_SDK_API_KEY", SdkResultCallback(10))
        AppContainer.setLogLevel(LogLevel2.DEBUG)
        // Inject dependencies from the app component
        val component = AppComponentImpl(SdkAdapter(1), OrderItemDialog(), ChatLogger(1, false), this)
        androidInjector = component.activityInjector()
        // The component may already expose this as a Lazy. Otherwise it is wrapped in DoubleCheck,
        // and a null value fails at once in requireNonNull with a NullPointerException.
        val f = component.workerFactoryMap
        if (f is Lazy<*>) {
            @Suppress("UNCHECKED_CAST")
            workerFactory = f as Lazy<WorkerFactory>
        } else {
            @Suppress("UNCHECKED_CAST")
            workerFactory = DoubleCheck(Objects.requireNonNull(f)) as Lazy<WorkerFactory>
        }
        // These casts throw ClassCastException if a provider yields a different type.
        applicationRepository = component.promoProvider.get() as NotificationRepository
        val cartRepository = component.cartProvider.get() as ItemsRepository
        val storeRepository = component.storeProvider.get() as ParametersRepository
        AnUtils.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        YandexMetrica.activate(this,
                YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                        .withLocationTracking(false)
                        .build())
        YandexMetrica.enableActivityAutoTracking(this)
        AnUtils.yandexReporter = YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY")
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        HmsMessaging.getInstance(applicationContext).setAutoInitEnabled(true)


        // Notification channels exist only from Android O. Recreating a channel with an existing
        // id updates its name but keeps the importance already set for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            val channelName: CharSequence = getString(R.string.channel_name)
            val notificationChannel =
                    NotificationChannel(getString(R.string.default_notification_channel_id), channelName, NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        // The SPay SDK is set up only on Android N and newer; on older versions this block is
        // skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val sPayEnvironment = SPayStage.Prod
            val paySdkApplication = SPaySdkApp.getInstance()
            val sPayHelperConfig = SPayHelperConfig(true, ArrayList())
            val sdkInitConfig = SPaySdkInitConfig(
                    debugMode = true,
                    stand = sPayEnvironment,
                    config = sPayHelperConfig,
                    enableEvents = true,
                    isBNPLActiveInternal = true,
                    appParams = DatabaseQuery(12)
            )
            paySdkApplication.initialize(
                    this,
                    sdkInitConfig
            )
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Puts the certificates from R.raw.root into an in-memory key store and combines its trust
     * managers with the system ones. The result backs a TLS socket factory for the image loader's
     * HTTP client.
     */
    override fun newImageLoader(): ImageLoader {
        try {
            val certCollection = ArrayList<Certificate>()

            // Load CAs from the raw resource
            val cf = CertificateFactory.getInstance("X.509")
            // use closes the stream even when parsing throws. generateCertificates returns every
            // certificate in the file, so a bundle of several CAs yields several entries.
            val stream = resources.openRawResource(R.raw.root)
            stream.use {
                certCollection.addAll(cf.generateCertificates(it))
            }

            val pwdChars = "password".toCharArray()
            val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with a null stream creates an empty key store. Each certificate is then
            // stored with its list index as alias, so three certificates become entries 0, 1 and
            // 2.
            trustStore.load(null, pwdChars)

            // Add CAs to the key store
            certCollection
                    .withIndex()
                    .forEach { trustStore.setCertificateEntry(it.index.toString(), it.value) }

            // Initialize a trust manager factory with the system trust store
            val trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm())

            // A null KeyStore makes the factory fall back to the platform's default trusted CAs.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers

            val trustStoreTrustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm())

            trustStoreTrustManagerFactory.init(trustStore)
            val trustStoreTrustManagers = trustStoreTrustManagerFactory.trustManagers

            // Trust managers of the bundled CAs first, then the system ones
            val allTrustManagers = trustStoreTrustManagers
                    .toList()
                    .plus(trustManagers.toList())
                    .filterIsInstance<X509TrustManager>().toTypedArray()

            // The combined X509 trust managers go into one wrapper. It is passed both to the
            // SSLContext and to OkHttp as its X509TrustManager, so both see the same trust
            // decisions.
            val cnTrustManagers = YouTubePlayerOwner(allTrustManagers)

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(cnTrustManagers), null)
            val socketFactory = sslContext.socketFactory
            return ImageLoader.Builder(applicationContext)
                    .apply {
                        // From Android O on, the block returns early and the loader keeps Coil's
                        // default HTTP client. Only older versions get the client built with the
                        // combined trust managers.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return@apply
                        val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                        // Connect, read and write each time out after 15 seconds. With
                        // retryOnConnectionFailure off, a failed connection reaches Coil as an
                        // error instead of being retried.
                        val okHttpClient = OkHttpClient.Builder()
                                .connectTimeout(15L, TimeUnit.SECONDS)
                                .readTimeout(15L, TimeUnit.SECONDS)
                                .writeTimeout(15L, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(false)
                                .addInterceptor(logging)
                                .sslSocketFactory(socketFactory, cnTrustManagers)
                                .build()
                        this.okHttpClient(okHttpClient)
                    }
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .components {
                        // SvgDecoder lets the loader decode SVG images as well as bitmap formats.
                        add(SvgDecoder.Factory())
                    }
                    .build()
        } catch (e: GeneralSecurityException) {
            // Certificate parsing, key store and TLS setup errors are GeneralSecurityException
            // subtypes. They are rethrown unchecked, so a bad bundled certificate makes loader
            // creation fail.
            throw RuntimeException(e)
        }

    }


    /**
     * Calls workerFactory.get() on every read, so WorkManager must not ask for its configuration
     * before onCreate assigns workerFactory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
                .setWorkerFactory(workerFactory.get())
                .build()

    /**
     * Only resume and pause do anything; every other event falls into an empty branch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY, Lifecycle.Event.ON_ANY -> {}
            // Returning to the foreground cancels any cart reminder queued by an earlier pause.
            Lifecycle.Event.ON_RESUME -> {
                applicationRepository.rateLimiter.tryEmit(Unit)
                WorkManager.getInstance(this).cancelAllWorkByTag("cart_notification")
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Waits for the first snapshot of the preferences data store. A missing
                // cartNotificationKey counts as false, so no reminder is scheduled.
                if (runBlocking { dataStore.data.first()[cartNotificationKey] ?: false }) {
                    val constraints =
                            Constraints.Builder()
                                    .setRequiresBatteryNotLow(true)
                                    .build()
                    val workTaskBuilder =
                            OneTimeWorkRequest.Builder(CartNotificationWorker::class.java)
                                    .setConstraints(constraints)
                                    .addTag("cart_notification")
                    // Example: a pause at minute 0 makes the worker eligible from minute 30, or
                    // later while the battery is low. A resume at minute 10 cancels it.
                    workTaskBuilder.setInitialDelay(30, TimeUnit.MINUTES)
                    val work = workTaskBuilder.build()
                    // REPLACE under one unique name drops the earlier request, so each new pause
                    // restarts the 30-minute delay from that pause.
                    WorkManager.getInstance(this)
                            .enqueueUniqueWork("cart_notification", ExistingWorkPolicy.REPLACE, work)
                }
            }
        }
    }
}
