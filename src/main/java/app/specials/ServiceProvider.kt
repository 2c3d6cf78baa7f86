/*
 * Implements a javax.inject Provider whose get() builds a new object on every call from the value
 * of one wrapped provider, and the integer id fixed at construction picks which type is built. Ids
 * 0–20 and 22–25 each map to one type, 21 throws, and any other id falls through to
 * AppRateViewModel. Nothing is cached here, so every get() calls the wrapped provider once and
 * returns a fresh instance. Every branch but 21 casts the wrapped value with as, so that provider
 * must supply exactly the type the id expects, or get() throws.
 */
package app.specials

import ixvaren.ui.SuggestsViewModel
import ok.ChatApi
import app.cart2.CancelOrderViewModel
import app.citylocation.CityGuessViewModel
import app.confirmemail.ConfirmEmailViewModel
import app.data2.ApiDependencies
import app.data2.AuthPreferences
import app.data2.ArticlesRepository
import app.data2.CitySyncRepository
import app.data2.DeliveryAddressSaver
import app.data2.ItemFeedbackRepository
import app.data2.OffersPagerFactory
import app.data2.OrdersRepository
import app.data2.ParameterRepository
import app.data2.PromoRepository
import app.data2.SessionRepository
import app.datastore.recovery.ViewModelFactory
import app.di.ChatApiModule
import app.network.baseUrl
import app.ordering.status.ItemReviewsViewModel
import app.payment.AnalyticsFacade
import app.payment.AppTokenApi
import app.payment.AppTokenRepository
import app.payment.BindingEventLogger
import app.payment.CommonConnector
import app.payment.Flag
import app.payment.GlobalExceptionHandler
import app.payment.HttpHeadersHandler
import app.payment.HttpHeadersInterceptor
import app.payment.PaymentSdkComponent
import app.payment.PaymentSdkConfig
import app.payment.SPayDataContract
import app.payment.SPayDataSource
import app.payment.SPaySdkReducer
import app.promo.PromoViewModel
import app.rate.AppRateViewModel
import app.rating.WebViewModel
import app.search2.ArticlesViewModel
import app.splash.RegionsViewModel
import app.stories.StoryViewModel
import app.ui.binding.CardViewModel
import app.ui.storesfav.FavHelpViewModel
import javax.inject.Provider as c
import javax.inject.Provider as g_2
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import ui.orders.OrdersViewModel

/**
 * One instance always builds the same type. Several ids expect the same input type: 3, 10 and 12
 * take a CitySyncRepository, 1 and 11 take an OrdersRepository, 7 and the else branch take
 * AuthPreferences, and 23 and 24 take an SPayDataContract.
 */
open class ServiceProvider(private val provider: g_2<*>, private val id: Int) : c<Any> {

    // The id selects which object is built from the wrapped provider's value.
    override fun get(): Any {
        // Ids are matched as constants, so 21 sitting between 19 and 20 changes nothing. Any id
        // outside 0–25, such as 26 or -1, reaches the else branch and builds an AppRateViewModel.
        // A null or wrongly typed value from the wrapped provider fails its cast with an
        // exception.
        return when (id) {
            0 -> {
                // The SpecialsViewModel built here creates its paging flow from the given
                // OffersPagerFactory.
                SpecialsViewModel(
                    specialsRepository = provider.get() as OffersPagerFactory
                )
            }

            1 -> {
                CancelOrderViewModel(
                    ordersRepository = provider.get() as OrdersRepository
                )
            }

            2 -> {
                SuggestsViewModel(
                    addressesRepository = provider.get() as DeliveryAddressSaver
                )
            }

            3 -> {
                RegionsViewModel(
                    regionsRepository = provider.get() as CitySyncRepository
                )
            }

            4 -> {
                ArticlesViewModel(
                    articlesRepository = provider.get() as ArticlesRepository
                )
            }

            // Expects a Retrofit, the type that id 19 returns. create yields a ChatApi
            // implementation, and checkNotNullFromProvides throws a NullPointerException if that
            // result is null.
            5 -> {
                (provider.get() as Retrofit).create(ChatApi::class.java).also {
                    Preconditions.checkNotNullFromProvides(it)
                }
            }

            6 -> {
                ItemReviewsViewModel(
                    itemsFeedbackRepository = provider.get() as ItemFeedbackRepository
                )
            }

            7 -> {
                FavHelpViewModel(
                    preferences = provider.get() as AuthPreferences
                )
            }

            8 -> {
                StoryViewModel(
                    storiesRepository = provider.get() as ApiDependencies
                )
            }

            9 -> {
                WebViewModel(
                    parametersRepository = provider.get() as ParameterRepository
                )
            }

            10 -> {
                CityGuessViewModel(
                    regionsRepository = provider.get() as CitySyncRepository
                )
            }

            11 -> {
                OrdersViewModel(
                    ordersRepository = provider.get() as OrdersRepository
                )
            }

            12 -> {
                CardViewModel(
                    cityRepository = provider.get() as CitySyncRepository
                )
            }

            13 -> {
                PromoViewModel(
                    promoRepository = provider.get() as PromoRepository
                )
            }

            14 -> {
                // Takes an AppTokenApi, the type that id 20 builds.
                AppTokenRepository(
                    appTokenApi = provider.get() as AppTokenApi
                )
            }

            15 -> {
                // The fetched value is cast but not passed on. A value that isn't an
                // SPaySdkReducer throws ClassCastException; otherwise the result is always a new
                // Flag(true).
                provider.get() as SPaySdkReducer
                Flag(true)
            }

            16 -> {
                (provider.get() as OkHttpClient.Builder).build().also {
                    Preconditions.checkNotNullFromProvides(it)
                }
            }

            17 -> {
                PaymentSdkConfig(
                    scope = provider.get() as CoroutineScope
                )
            }

            18 -> {
                // A new GlobalExceptionHandler is made on each get(), so no two interceptors from
                // this provider share one. Only the header handler comes from the wrapped
                // provider.
                HttpHeadersInterceptor(
                    httpHeadersHandler = provider.get() as HttpHeadersHandler,
                    globalExceptionHandler = GlobalExceptionHandler()
                )
            }

            19 -> {
                val client = provider.get() as OkHttpClient
                // baseUrl() is read at each call, and responses are parsed with a plain Gson that
                // has no registered type adapters.
                Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }

            // Id 21 (the SPay SDK's app-token provider over its token store), which no file
            // declares, is left out: no caller builds it.
            21 -> throw AssertionError(id)

            20 -> {
                AppTokenApi(
                    commonConnector = provider.get() as CommonConnector
                )
            }


            22 -> {
                BindingEventLogger(
                    sink = provider.get() as AnalyticsFacade
                )
            }

            23 -> {
                // Ids 23 and 24 both read an SPayDataContract, but each call builds a separate
                // object around it.
                SPayDataSource(
                    sPayDataContract = provider.get() as SPayDataContract
                )
            }

            24 -> {
                ViewModelFactory(
                    sPayDataContract = provider.get() as SPayDataContract
                )
            }

            25 -> {
                ConfirmEmailViewModel(
                    authRepository = provider.get() as SessionRepository
                )
            }

            else -> {
                AppRateViewModel(
                    preferencesRepository = provider.get() as AuthPreferences
                )
            }
        }
    }

    /**
     * Fixes the id at 18, so get() returns an HttpHeadersInterceptor. The component argument only
     * selects this overload.
     */
    constructor(provider: g_2<*>, component: PaymentSdkComponent) : this(provider, 18)

    /**
     * Fixes the id at 5, so get() returns a ChatApi created from the wrapped Retrofit. The module
     * argument only selects this overload.
     */
    constructor(module: ChatApiModule, provider: g_2<*>) : this(provider, 5)
}
