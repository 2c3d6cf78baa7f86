/*
 * Dagger factory whose get() builds a new SessionRepository when kind is 0 and a new HomeViewModel
 * otherwise. The constructor used fixes kind. The same fourteen provider fields feed both
 * branches, but each field yields a different type per branch: appProvider gives an Application
 * for kind 0 and a UrlTracker for kind 1. Each get() reads every provider once, casts each value
 * to the parameter it fills and passes the values by position. A provider wired to the wrong type
 * therefore fails with ClassCastException only when get() runs.
 */
package app.data2;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.cyroren.pz.api.ApiService;

import app.injection.DatabaseProvider;
import app.injection.DependencyProvider;
import app.referral.ProviderFactory;
import app.ui.DeviceIdProvider;
import app.data3.CartDao;
import app.data3.CartRepository;
import app.data3.CityRepository;
import app.data3.DatabaseBinding;
import app.data3.OrderDao;
import app.data3.PaymentDao;
import app.data3.ProductDao;
import app.data3.ReviewDao;
import app.data3.UserDao;
import app.home2.HomeViewModel;

/** Creates a SessionRepository (kind 0) or a HomeViewModel (kind 1) from its providers. */
public final class AppViewModelFactory implements dagger.internal.Factory {
    /**
     * The field names do not say what a provider yields. authProvider, for instance, supplies a
     * DatabaseBinding for kind 0 and a CitySyncRepository for kind 1, so go by the casts in get()
     * when rewiring.
     */
    public final dagger.internal.Provider appProvider;
    public final dagger.internal.Provider authProvider;
    public final dagger.internal.Provider cartProvider;
    public final dagger.internal.Provider orderProvider;
    public final dagger.internal.Provider profileProvider;
    public final dagger.internal.Provider addressProvider;
    public final dagger.internal.Provider catalogProvider;
    public final dagger.internal.Provider checkoutProvider;
    public final dagger.internal.Provider paymentProvider;
    public final dagger.internal.Provider handleProvider;
    public final dagger.internal.Provider storeProvider;
    public final dagger.internal.Provider prefsProvider;
    public final dagger.internal.Provider apiProvider;
    /**
     * Declared as dagger.internal.Provider, so it can hold both the DatabaseProvider passed for kind 0 and the
     * ProviderFactory passed for kind 1. Kind 0 reads an ApiService from it, kind 1 an
     * ApiDependencies.
     */
    public final dagger.internal.Provider fallbackProvider;
    /**
     * Only the two constructors assign it, to 0 or 1; get() sends every value other than 0 to the
     * HomeViewModel branch.
     */
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Providers are called in this fixed order, and an exception from any get() or
                // cast aborts the build before SessionRepository is constructed.
                Object rawApplication = this.appProvider.get();
                Application application = (Application) rawApplication;
                Object rawAccountRepository = this.storeProvider.get();
                AccountRepository accountRepository = (AccountRepository) rawAccountRepository;
                Object rawDeviceIdProvider = this.prefsProvider.get();
                DeviceIdProvider deviceIdProvider = (DeviceIdProvider) rawDeviceIdProvider;
                Object rawDatabaseBinding = this.authProvider.get();
                DatabaseBinding databaseBinding = (DatabaseBinding) rawDatabaseBinding;
                Object rawCartDao = this.cartProvider.get();
                CartDao cartDao = (CartDao) rawCartDao;
                Object rawUserDao = this.orderProvider.get();
                UserDao userDao = (UserDao) rawUserDao;
                Object rawCityRepository = this.profileProvider.get();
                CityRepository cityRepository = (CityRepository) rawCityRepository;
                Object rawCartRepository = this.addressProvider.get();
                CartRepository cartRepository = (CartRepository) rawCartRepository;
                Object rawProductDao = this.catalogProvider.get();
                ProductDao productDao = (ProductDao) rawProductDao;
                Object rawOrderDao = this.checkoutProvider.get();
                OrderDao orderDao = (OrderDao) rawOrderDao;
                Object rawPaymentDao = this.paymentProvider.get();
                PaymentDao paymentDao = (PaymentDao) rawPaymentDao;
                Object rawAuthPreferences = this.handleProvider.get();
                PreferencesRepository authPreferences = (PreferencesRepository) rawAuthPreferences;
                // apiProvider supplies the ReviewDao for kind 0 but a PreferencesRepository for
                // kind 1.
                Object rawReviewDao = this.apiProvider.get();
                ReviewDao reviewDao = (ReviewDao) rawReviewDao;
                Object rawApiService = this.fallbackProvider.get();
                ApiService apiService = (ApiService) rawApiService;
                // Arguments follow SessionRepository's parameter order, not field order:
                // authProvider's value is fourth and apiProvider's ReviewDao thirteenth.
                // Reordering means changing both the casts and the argument list together.
                return new SessionRepository(application, accountRepository, deviceIdProvider, databaseBinding, cartDao, userDao, cityRepository, cartRepository, productDao, orderDao, paymentDao, authPreferences, reviewDao, apiService);
            default:
                // Same fields, different meanings. This branch reads storeProvider as a
                // NotificationRepository and prefsProvider as an AccountRepository, and it also
                // runs for any kind other than 0.
                Object rawUrlTracker = this.appProvider.get();
                UrlTracker urlTracker = (UrlTracker) rawUrlTracker;
                Object rawNotificationRepository = this.storeProvider.get();
                NotificationRepository notificationRepository = (NotificationRepository) rawNotificationRepository;
                Object rawHomeAccountRepository = this.prefsProvider.get();
                AccountRepository accountRepository2 = (AccountRepository) rawHomeAccountRepository;
                Object rawCitySyncRepository = this.authProvider.get();
                CitySyncRepository citySyncRepository = (CitySyncRepository) rawCitySyncRepository;
                Object rawItemsRepository = this.cartProvider.get();
                ItemsRepository itemsRepository = (ItemsRepository) rawItemsRepository;
                Object rawParametersRepository = this.orderProvider.get();
                ParametersRepository parametersRepository = (ParametersRepository) rawParametersRepository;
                Object rawSessionRepository = this.profileProvider.get();
                SessionRepository sessionRepository = (SessionRepository) rawSessionRepository;
                Object rawOffersPagerFactory = this.addressProvider.get();
                OffersPagerFactory offersPagerFactory = (OffersPagerFactory) rawOffersPagerFactory;
                // catalogProvider's value is cast to NewsRepository and checkoutProvider's to
                // ArticlesRepository, whatever the local names suggest.
                Object rawHomeRepository = this.catalogProvider.get();
                NewsRepository homeRepository = (NewsRepository) rawHomeRepository;
                Object rawCityRepository3 = this.checkoutProvider.get();
                ArticlesRepository cityRepository3 = (ArticlesRepository) rawCityRepository3;
                Object rawCityDataSource = this.paymentProvider.get();
                CityDataSource cityDataSource = (CityDataSource) rawCityDataSource;
                // In kind 1, fallbackProvider holds the ProviderFactory from the second
                // constructor. It is read before handleProvider, matching HomeViewModel's argument
                // order, where ApiDependencies precedes SavedStateHandle.
                Object rawApiDependencies = this.fallbackProvider.get();
                ApiDependencies apiDependencies = (ApiDependencies) rawApiDependencies;
                Object rawSavedStateHandle = this.handleProvider.get();
                SavedStateHandle savedStateHandle = (SavedStateHandle) rawSavedStateHandle;
                Object rawHomeAuthPreferences = this.apiProvider.get();
                PreferencesRepository authPreferences2 = (PreferencesRepository) rawHomeAuthPreferences;
                // Each get() call constructs a new HomeViewModel from the fourteen values, in the
                // order they were read.
                return new HomeViewModel(urlTracker, notificationRepository, accountRepository2, citySyncRepository, itemsRepository, parametersRepository, sessionRepository, offersPagerFactory, homeRepository, cityRepository3, cityDataSource, apiDependencies, savedStateHandle, authPreferences2);
        }
    }

    /**
     * Builds a kind 0 factory. The app.di.InstanceFactory and DatabaseProvider arguments are kept in dagger.internal.Provider and
     * dagger.internal.Factory fields, so get() reaches them only through those types.
     */
    public AppViewModelFactory(app.di.InstanceFactory appProvider, dagger.internal.Provider storeProvider, DatabaseProvider prefsProvider, dagger.internal.Provider authProvider, dagger.internal.Provider cartProvider, dagger.internal.Provider orderProvider, dagger.internal.Provider profileProvider, dagger.internal.Provider addressProvider, dagger.internal.Provider catalogProvider, dagger.internal.Provider checkoutProvider, dagger.internal.Provider paymentProvider, dagger.internal.Provider handleProvider, dagger.internal.Provider apiProvider, DatabaseProvider fallbackProvider) {
        // This signature alone fixes kind at 0, so the SessionRepository branch is reachable only
        // through this constructor.
        this.kind = 0;
        // get() casts whatever this InstanceFactory yields to Application.
        this.appProvider = appProvider;
        this.storeProvider = storeProvider;
        // get() casts the value this DatabaseProvider yields to DeviceIdProvider.
        this.prefsProvider = prefsProvider;
        this.authProvider = authProvider;
        this.cartProvider = cartProvider;
        this.orderProvider = orderProvider;
        this.profileProvider = profileProvider;
        this.addressProvider = addressProvider;
        this.catalogProvider = catalogProvider;
        this.checkoutProvider = checkoutProvider;
        this.paymentProvider = paymentProvider;
        this.handleProvider = handleProvider;
        this.apiProvider = apiProvider;
        this.fallbackProvider = fallbackProvider;
    }

    /**
     * Builds a kind 1 factory. Its parameter list places fallbackProvider (a ProviderFactory)
     * before handleProvider (a DependencyProvider), the reverse of the field order, so positional
     * callers must pass them in this order. handleProvider must yield a SavedStateHandle.
     */
    public AppViewModelFactory(dagger.internal.Provider appProvider, dagger.internal.Provider storeProvider, dagger.internal.Provider prefsProvider, dagger.internal.Provider authProvider, dagger.internal.Provider cartProvider, dagger.internal.Provider orderProvider, dagger.internal.Provider profileProvider, dagger.internal.Provider addressProvider, dagger.internal.Provider catalogProvider, dagger.internal.Provider checkoutProvider, dagger.internal.Provider paymentProvider, ProviderFactory fallbackProvider, DependencyProvider handleProvider, dagger.internal.Provider apiProvider) {
        this.kind = 1;
        this.appProvider = appProvider;
        this.storeProvider = storeProvider;
        this.prefsProvider = prefsProvider;
        this.authProvider = authProvider;
        this.cartProvider = cartProvider;
        this.orderProvider = orderProvider;
        this.profileProvider = profileProvider;
        this.addressProvider = addressProvider;
        this.catalogProvider = catalogProvider;
        this.checkoutProvider = checkoutProvider;
        this.paymentProvider = paymentProvider;
        this.fallbackProvider = fallbackProvider;
        this.handleProvider = handleProvider;
        this.apiProvider = apiProvider;
    }
}
