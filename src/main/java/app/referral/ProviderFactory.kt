/*
 * Builds one of many dependencies from a pair of providers, and the integer type fixed at
 * construction picks the concrete class. Each call to get resolves provider1 first, then
 * provider2, casts each result to the type that branch expects, and passes both to a constructor.
 * The same pair of inputs can feed several products: types 3 through 7 all take a city repository
 * and an API service but return different classes. Nothing is cached, so every call to get builds
 * a fresh object.
 */
package app.referral

import android.content.Context
import app.addcard.AddCardViewModel
import app.seldenex.SeldeNexViewModel
import app.bookmarks.ReminderViewModel
import app.cart.CheckoutPreparer
import app.chat2.ConfirmCodeViewModel
import app.comments.FeedbackViewModel
import app.data2.AccountRepository
import app.data2.ApiDependencies
import app.data2.AppealRepository
import app.data2.CityDataSource
import app.data2.NewsRepository
import app.data2.ReminderRepository
import app.data2.ArticlesRepository
import app.data2.FetchRepository
import app.data2.ItemFeedbackRepository
import app.data2.ItemsRepository
import app.data2.OffersPagerFactory
import app.data2.ParameterRepository
import app.data2.RepositoryComponents
import app.data2.SessionRepository
import app.di.MapSource
import app.di.Provider2
import app.events.ItemAddDescriptionViewModel
import app.sync.FaqFeedbackViewModel
import groups.GroupsViewModel
import app.leavereview.ui.LeaveReviewViewModel
import app.order.cart.CheckOrderViewModel
import app.payment.AnalyticsFacade
import app.payment.AnalyticsSessionManager
import app.payment.AppTokenManager
import app.payment.AppTokenRepository
import app.payment.AppTokenStoreSP
import app.payment.BnplDependencies
import app.payment.CardSink
import app.payment.DefaultPreferences
import app.payment.EmarsysAccessManager
import app.payment.LoggingContract
import app.payment.PreferencesRepository
import app.payment.SPaySdkMerchantOptionsRepository
import app.profile.ProfileEditViewModel
import push.token.PushTokenFetcher
import app.about.ReminderSearchViewModel
import app.workers.CartNotificationWorkerFactory
import app.payment.SdkHttpLogger
import kotlinx.coroutines.CoroutineScope
import okhttp3.logging.HttpLoggingInterceptor

// type selects which dependency is built from the two providers
class ProviderFactory(
    private val provider1: Provider2,
    private val provider2: Provider2,
    private val type: Int
) : MapSource {

    /**
     * Returns Any, so callers must cast to the product of their type. If a provider returns the
     * wrong type for this branch, the cast throws ClassCastException before anything is built.
     */
    override fun get(): Any {
        when (type) {
            0 -> {
                // Type 0 pairs a session repository and a parameter repository into the
                // ReferralCodeViewModel that the referral screen uses.
                val repo1 = provider1.get() as SessionRepository
                val repo2 = provider2.get() as ParameterRepository
                return ReferralCodeViewModel(repo1, repo2)
            }
            1 -> {
                val repo1 = provider1.get() as app.data2.ItemsRepository
                val repo2 = provider2.get() as app.data2.OrdersRepository
                // Type 1 builds a checkout preparer from an items repository and an orders
                // repository, in the order the providers supply them.
                return CheckoutPreparer(repo1, repo2)
            }
            2 -> {
                val repo1 = provider1.get() as app.data2.RegionsRepository
                val repo2 = provider2.get() as app.data2.ReminderRepository
                return ReminderViewModel(repo1, repo2)
            }
            3 -> {
                // Types 3 to 7 read identical inputs; only the type number decides which data
                // class comes back.
                val cityRepo = provider1.get() as app.data3.CityRepository
                val apiService = provider2.get() as com.cyroren.pz.api.ApiService
                return ArticlesRepository(cityRepo, apiService)
            }
            4 -> {
                val cityRepo = provider1.get() as app.data3.CityRepository
                val apiService = provider2.get() as com.cyroren.pz.api.ApiService
                return CityDataSource(cityRepo, apiService)
            }
            5 -> {
                val cityRepo = provider1.get() as app.data3.CityRepository
                val apiService = provider2.get() as com.cyroren.pz.api.ApiService
                return NewsRepository(cityRepo, apiService)
            }
            6 -> {
                val cityRepo = provider1.get() as app.data3.CityRepository
                val apiService = provider2.get() as com.cyroren.pz.api.ApiService
                return ReminderRepository(cityRepo, apiService)
            }
            7 -> {
                val cityRepo = provider1.get() as app.data3.CityRepository
                val apiService = provider2.get() as com.cyroren.pz.api.ApiService
                return OffersPagerFactory(cityRepo, apiService)
            }
            8 -> {
                val deviceId = provider1.get() as app.ui.DeviceIdProvider
                val apiService = provider2.get() as com.cyroren.pz.api.ApiService
                // Type 8 bundles a device ID provider with the API service rather than a city
                // repository.
                return ApiDependencies(deviceId, apiService)
            }
            9 -> {
                val regionRepo = provider1.get() as app.data2.RegionsRepository
                val itemsRepo = provider2.get() as app.data2.ItemsRepository
                return ReminderSearchViewModel(regionRepo, itemsRepo)
            }
            10 -> {
                val sessionRepo = provider1.get() as SessionRepository
                val fetchRepo = provider2.get() as FetchRepository
                return FaqFeedbackViewModel(sessionRepo, fetchRepo)
            }
            11 -> {
                val fileProvider = provider1.get() as app.data2.ExternalFileProvider
                val appealRepo = provider2.get() as AppealRepository
                return FeedbackViewModel(fileProvider, appealRepo)
            }
            12 -> {
                val tokenFetcher = provider1.get() as PushTokenFetcher
                val sessionRepo = provider2.get() as SessionRepository
                return AddCardViewModel(tokenFetcher, sessionRepo)
            }
            13 -> {
                val coverageChecker = provider1.get() as RepositoryComponents
                val accountRepo = provider2.get() as AccountRepository
                return GroupsViewModel(coverageChecker, accountRepo)
            }
            14 -> {
                val itemsRepo = provider1.get() as ItemsRepository
                val paramRepo = provider2.get() as ParameterRepository
                // Type 14 returns a worker factory, not a ViewModel, so the products here are not
                // limited to one kind.
                return CartNotificationWorkerFactory(itemsRepo, paramRepo)
            }
            15 -> {
                val sessionRepo = provider1.get() as SessionRepository
                val feedbackRepo = provider2.get() as ItemFeedbackRepository
                // Types 10, 15 and 18 each take the session repository from provider1 and differ
                // only in the second repository and the ViewModel built.
                return ItemAddDescriptionViewModel(sessionRepo, feedbackRepo)
            }
            16 -> {
                val tokenFetcher = provider1.get() as PushTokenFetcher
                val sessionRepo = provider2.get() as SessionRepository
                // Type 16 takes the same inputs as type 12 but builds the AddCardViewModel from
                // the addcard package instead of app.addcard.
                return addcard.AddCardViewModel(tokenFetcher, sessionRepo)
            }
            18 -> {
                val sessionRepo = provider1.get() as SessionRepository
                val feedbackRepo = provider2.get() as app.data2.ItemFeedbackRepository
                return LeaveReviewViewModel(sessionRepo, feedbackRepo)
            }
            19 -> {
                val regionRepo = provider1.get() as app.data2.RegionsRepository
                val sessionRepo = provider2.get() as SessionRepository
                return SeldeNexViewModel(regionRepo, sessionRepo)
            }
            20 -> {
                // The orders repository comes from provider1, yet the constructor takes the items
                // repository first, so the arguments are swapped when passed.
                val orderRepo = provider1.get() as app.data2.OrdersRepository
                val itemsRepo = provider2.get() as ItemsRepository
                return CheckOrderViewModel(itemsRepo, orderRepo)
            }
            21 -> {
                val sessionRepo = provider1.get() as SessionRepository
                val paramRepo = provider2.get() as ParameterRepository
                return ProfileEditViewModel(sessionRepo, paramRepo)
            }
            22 -> {
                // Here too the provider order differs from the constructor order: the session
                // repository is passed first although provider2 supplies it.
                val paramRepo = provider1.get() as ParameterRepository
                val sessionRepo = provider2.get() as SessionRepository
                return ConfirmCodeViewModel(sessionRepo, paramRepo)
            }
            23 -> {
                val defaultPreferences = provider1.get() as DefaultPreferences
                // The scope handed in is whatever provider2 yields; the repository receives it as
                // is, and this factory never cancels it.
                val coroutineScope = provider2.get() as CoroutineScope
                return PreferencesRepository(defaultPreferences, coroutineScope)
            }
            24 -> {
                val loggingContract = provider1.get() as LoggingContract
                val merchantOptionsRepository = provider2.get() as SPaySdkMerchantOptionsRepository
                // Wraps an SdkHttpLogger, built from the logging contract and merchant options, in
                // an OkHttp interceptor set to BODY, which logs request and response headers and
                // bodies.
                val interceptor = HttpLoggingInterceptor(SdkHttpLogger(loggingContract, merchantOptionsRepository, false))
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
                // Dagger's @Provides null check.
                dagger.internal.Preconditions.checkNotNullFromProvides(interceptor)
                return interceptor
            }
            25 -> {
                // Type 25 builds an AnalyticsFacade, a class that the else branch also takes as
                // its second input.
                val bnplDependencies = provider1.get() as BnplDependencies
                val cardSink = provider2.get() as CardSink
                return AnalyticsFacade(bnplDependencies, cardSink)
            }
            26 -> {
                val appTokenStoreSP = provider1.get() as AppTokenStoreSP
                val appTokenRepository = provider2.get() as AppTokenRepository
                // Type 26 builds the token manager from the shared-preferences token store and the
                // token repository, in provider order.
                return AppTokenManager(appTokenStoreSP, appTokenRepository)
            }
            else -> {
                // Every type not matched above lands here, such as 17, 27 or a negative number,
                // and builds an AnalyticsSessionManager from an access manager and an analytics
                // facade.
                val securePreferences = provider1.get() as EmarsysAccessManager
                val analyticsFacade = provider2.get() as AnalyticsFacade
                return AnalyticsSessionManager(securePreferences, analyticsFacade)
            }
        }
    }
}
