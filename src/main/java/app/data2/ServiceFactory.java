/*
 * Dagger factory whose get() switches on a kind passed to its single constructor: 0 builds a new
 * ItemsRepository, 1 a new MainViewModel, and every other value throws IllegalArgumentException.
 * Both branches read all ten providers once, in the order B to J and then serviceProvider, cast
 * each value and pass the values by position. The same field therefore feeds different types per
 * branch; providerB gives an AccountRepository for kind 0 and a NotificationRepository for kind 1.
 */
package app.data2;

import com.cyroren.pz.api.ApiService;

import app.data3.AdvertBannerDao;
import app.data3.CartDao;
import app.data3.CartRepository;
import app.data3.CityRepository;
import app.data3.PaymentDao;
import app.data3.ReviewDao;
import app.data3.UserDao;
import app.main.MainViewModel;
import app.payment.AnalyticsFacade;
import app.payment.ConfigSet;
import app.payment.SPayDataContract;
import app.payment.SPaySdkConfigRepository;
import app.payment.SPaySdkReducer;
import app.payment.SessionFlags;
import app.ui.DeviceIdProvider;
import push.token.PushTokenFetcher;

/** Creates an ItemsRepository (kind 0), a MainViewModel (kind 1) or a PaymentSdkViewModel (kind 2) from its providers. */
public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * The letter names carry no meaning, so go by the casts in get(). providerC, for instance,
     * yields a ParametersRepository for kind 0 and an AdvertBannerDao for kind 1.
     */
    public final dagger.internal.Provider providerB;
    public final dagger.internal.Provider providerC;
    public final dagger.internal.Provider providerD;
    public final dagger.internal.Provider providerE;
    public final dagger.internal.Provider providerF;
    /**
     * The general constructor stores dagger.internal.Provider values in these javax.inject.Provider fields, so dagger.internal.Provider must stay
     * assignable to javax.inject.Provider.
     */
    public final javax.inject.Provider providerG;
    /**
     * These fields and providerG are read through javax.inject.Provider.get(), and their values
     * are cast the same way as those of the dagger fields.
     */
    public final javax.inject.Provider providerH;
    public final javax.inject.Provider providerI;
    public final javax.inject.Provider providerJ;
    /**
     * For kind 2 this holds an app.payment.ServiceFactory. That is a different class from this one
     * despite the shared simple name, and it must be assignable to dagger.internal.Provider.
     */
    public final dagger.internal.Provider serviceProvider;
    /**
     * 0, 1 or 2. Any other value takes the default branch, which throws: kind 2's branch, which builds
     * a PaymentSdkViewModel, is out of the build (README, "Branches left out").
     */
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Object rawAccountRepository = this.providerB.get();
                AccountRepository accountRepository = (AccountRepository) rawAccountRepository;
                Object rawParametersRepository = this.providerC.get();
                ParametersRepository parametersRepository = (ParametersRepository) rawParametersRepository;
                Object rawCityRepository = this.providerD.get();
                CityRepository cityRepository = (CityRepository) rawCityRepository;
                Object rawCartDao = this.providerE.get();
                CartDao cartDao = (CartDao) rawCartDao;
                Object rawCartRepository = this.providerF.get();
                CartRepository cartRepository = (CartRepository) rawCartRepository;
                Object rawUserDao = this.providerG.get();
                UserDao userDao = (UserDao) rawUserDao;
                Object rawReviewDao = this.providerH.get();
                ReviewDao reviewDao = (ReviewDao) rawReviewDao;
                Object rawPaymentDao = this.providerI.get();
                PaymentDao paymentDao = (PaymentDao) rawPaymentDao;
                Object rawDeviceIdProvider = this.providerJ.get();
                DeviceIdProvider deviceIdProvider = (DeviceIdProvider) rawDeviceIdProvider;
                // serviceProvider yields the ApiService for kind 0; a mismatched binding shows up
                // as ClassCastException at this cast, not at construction.
                Object rawApiService = this.serviceProvider.get();
                ApiService apiService = (ApiService) rawApiService;
                // Each call builds a new ItemsRepository, passing the providers' values in the
                // same order they were read.
                return new ItemsRepository(accountRepository, parametersRepository, cityRepository, cartDao, cartRepository, userDao, reviewDao, paymentDao, deviceIdProvider, apiService);
            case 1:
                // Kind 1 reuses the same fields: providerB now yields a NotificationRepository,
                // providerD an AccountRepository and providerE a SessionRepository.
                Object rawNotificationRepository = this.providerB.get();
                NotificationRepository notificationRepository = (NotificationRepository) rawNotificationRepository;
                Object rawAdvertBannerDao = this.providerC.get();
                AdvertBannerDao advertBannerDao = (AdvertBannerDao) rawAdvertBannerDao;
                Object rawMainAccountRepository = this.providerD.get();
                AccountRepository accountRepository2 = (AccountRepository) rawMainAccountRepository;
                Object rawSessionRepository = this.providerE.get();
                SessionRepository sessionRepository = (SessionRepository) rawSessionRepository;
                Object rawItemsRepository = this.providerF.get();
                ItemsRepository itemsRepository = (ItemsRepository) rawItemsRepository;
                Object rawAuthPreferences = this.providerG.get();
                PreferencesRepository authPreferences = (PreferencesRepository) rawAuthPreferences;
                Object rawPushTokenFetcher = this.providerH.get();
                PushTokenFetcher pushTokenFetcher = (PushTokenFetcher) rawPushTokenFetcher;
                Object rawOrdersRepository = this.providerI.get();
                OrdersRepository ordersRepository = (OrdersRepository) rawOrdersRepository;
                // providerJ's value is cast to ReminderRepository even though the local is named
                // after a city repository.
                Object rawCityRepository2 = this.providerJ.get();
                ReminderRepository cityRepository2 = (ReminderRepository) rawCityRepository2;
                // In this branch serviceProvider yields a ParametersRepository, not an ApiService.
                Object rawMainParametersRepository = this.serviceProvider.get();
                ParametersRepository parametersRepository2 = (ParametersRepository) rawMainParametersRepository;
                // Each call constructs a new MainViewModel from the ten values, in the order they
                // were read.
                return new MainViewModel(notificationRepository, advertBannerDao, accountRepository2, sessionRepository, itemsRepository, authPreferences, pushTokenFetcher, ordersRepository, cityRepository2, parametersRepository2);
            default:
                // The message carries the offending value, so kind 3 gives "kind 3"; no provider
                // has been read at this point.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /**
     * The constructor stores kind without checking it, so an unsupported kind fails only when
     * get() is first called, not here.
     */
    public ServiceFactory(dagger.internal.Provider providerB, dagger.internal.Provider providerC, dagger.internal.Provider providerD, dagger.internal.Provider providerE, dagger.internal.Provider providerF, dagger.internal.Provider providerG, dagger.internal.Provider providerH, dagger.internal.Provider providerI, dagger.internal.Provider providerJ, dagger.internal.Provider serviceProvider, int kind) {
        this.kind = kind;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
        this.providerJ = providerJ;
        this.serviceProvider = serviceProvider;
    }
}
