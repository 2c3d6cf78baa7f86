/*
 * Dagger Factory whose get builds one of twelve objects chosen by caseId: eleven view models and a
 * NotificationRepository. It holds six providers, called slots 1 to 6 below in constructor order.
 * Each branch calls get once on every slot, in slot order, casts each result to the type that
 * branch expects, and passes the results to a constructor, often in a different order. Slot 6
 * supplies a SavedStateHandle in every branch except case 1. A new object is constructed on each
 * get call.
 */
package app.ui.search;

import androidx.lifecycle.SavedStateHandle;

import app.bannerdialog.BannerItemsViewModel;
import app.binding.SpecialsViewModel;
import app.camera.CartViewModel;
import app.data2.AccountRepository;
import app.data2.PreferencesRepository;
import app.data2.ArticlesRepository;
import app.data2.CitySyncRepository;
import app.data2.FavoriteStoreRepository;
import app.data2.ItemsRepository;
import app.data2.NewsRepository;
import app.data2.NotificationRepository;
import app.data2.OffersPagerFactory;
import app.data2.ParametersRepository;
import app.data2.UrlTracker;
import app.data3.AdvertBannerDao;
import app.data3.AppMessageDao;
import app.data3.CartDao;
import app.data3.CityRepository;
import app.offers.OffersSpecialsViewModel;
import app.items2.StartViewModel;
import app.ui.DeviceIdProvider;
import app.ui.newsdetail.NewsDetailViewModel;

import com.cyroren.pz.api.ApiService;

public final class ViewModelDependencyProvider implements dagger.internal.Factory {
    public final int caseId;
    /**
     * The type each field yields depends on caseId, not on its name. Slot numbers are:
     * repositoryProvider 1, dataSourceProvider 2, useCaseProvider 3, mapperProvider 4,
     * cacheProvider 5, savedStateProvider 6.
     */
    public final dagger.internal.Provider cacheProvider;
    public final dagger.internal.Provider dataSourceProvider;
    public final dagger.internal.Provider mapperProvider;
    public final dagger.internal.Provider repositoryProvider;
    public final dagger.internal.Provider savedStateProvider;
    public final dagger.internal.Provider useCaseProvider;

    /**
     * Arguments arrive in slot order 1 to 6, with the case number last. A provider whose result
     * does not match the cast used for that case makes get throw ClassCastException.
     */
    public ViewModelDependencyProvider(dagger.internal.Provider provider2, dagger.internal.Provider provider22, dagger.internal.Provider provider23, dagger.internal.Provider provider24, dagger.internal.Provider provider25, dagger.internal.Provider provider26, int i) {
        this.caseId = i;
        this.repositoryProvider = provider2;
        this.dataSourceProvider = provider22;
        this.useCaseProvider = provider23;
        this.mapperProvider = provider24;
        this.cacheProvider = provider25;
        this.savedStateProvider = provider26;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.caseId) {
            // Case 0 slots are: 1 AccountRepository, 2 CitySyncRepository, 3 ItemsRepository, 4
            // FavoriteStoreRepository, 5 ParametersRepository, 6 SavedStateHandle. The
            // same-package ItemsViewModel receives them in the order 6, 1, 3, 5, 2, 4.
            case 0:
                // The get calls run in slot order even though the constructor order differs, so
                // any provider work happens in slot order 1 through 6.
                AccountRepository accountRepository4 = (AccountRepository) this.repositoryProvider.get();
                CitySyncRepository citySyncRepository4 = (CitySyncRepository) this.dataSourceProvider.get();
                ItemsRepository itemsRepository4 = (ItemsRepository) this.useCaseProvider.get();
                FavoriteStoreRepository favoriteStoreRepository4 = (FavoriteStoreRepository) this.mapperProvider.get();
                ParametersRepository parameterRepository4 = (ParametersRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle4 = (SavedStateHandle) this.savedStateProvider.get();
                return new ItemsViewModel(savedStateHandle4, accountRepository4, itemsRepository4, parameterRepository4, citySyncRepository4, favoriteStoreRepository4);
            // Case 1 is the only branch without a SavedStateHandle. Slots 1 to 6 are
            // DeviceIdProvider, CityRepository, CartDao, AppMessageDao, AdvertBannerDao and
            // ApiService, passed straight through in that order.
            case 1:
                return new NotificationRepository((DeviceIdProvider) this.repositoryProvider.get(), (CityRepository) this.dataSourceProvider.get(), (CartDao) this.useCaseProvider.get(), (AppMessageDao) this.mapperProvider.get(), (AdvertBannerDao) this.cacheProvider.get(), (ApiService) this.savedStateProvider.get());
            // Case 2 slots are: 1 OffersPagerFactory, 2 AccountRepository, 3 CitySyncRepository, 4
            // ItemsRepository, 5 ParametersRepository, 6 SavedStateHandle.
            // app.filter.ItemsViewModel receives them in the order 6, 2, 4, 5, 3, 1, so the pager
            // factory goes last.
            case 2:
                OffersPagerFactory offersPagerFactory5 = (OffersPagerFactory) this.repositoryProvider.get();
                AccountRepository accountRepository5 = (AccountRepository) this.dataSourceProvider.get();
                CitySyncRepository citySyncRepository5 = (CitySyncRepository) this.useCaseProvider.get();
                ItemsRepository itemsRepository5 = (ItemsRepository) this.mapperProvider.get();
                ParametersRepository parameterRepository5 = (ParametersRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle5 = (SavedStateHandle) this.savedStateProvider.get();
                return new app.filter.ItemsViewModel(savedStateHandle5, accountRepository5, itemsRepository5, parameterRepository5, citySyncRepository5, offersPagerFactory5);
            // Slots 1 and 2 hold AccountRepository and CitySyncRepository. All six values reach
            // the constructor in slot order, with SavedStateHandle last.
            case 3:
                // Parameter repository is in slot 3, NewsRepository in slot 4 and items in slot 5.
                return new NewsDetailViewModel((AccountRepository) this.repositoryProvider.get(), (CitySyncRepository) this.dataSourceProvider.get(), (ParametersRepository) this.useCaseProvider.get(), (NewsRepository) this.mapperProvider.get(), (ItemsRepository) this.cacheProvider.get(), (SavedStateHandle) this.savedStateProvider.get());
            // Case 4 swaps slots 4 and 5 compared with case 0: ParametersRepository is slot 4 and
            // FavoriteStoreRepository is slot 5. Arguments go in as 6, 1, 3, 4, 2, 5, the order
            // that case 5 and the default also use.
            case 4:
                AccountRepository accountRepository6 = (AccountRepository) this.repositoryProvider.get();
                CitySyncRepository citySyncRepository6 = (CitySyncRepository) this.dataSourceProvider.get();
                ItemsRepository itemsRepository6 = (ItemsRepository) this.useCaseProvider.get();
                ParametersRepository parameterRepository6 = (ParametersRepository) this.mapperProvider.get();
                FavoriteStoreRepository favoriteStoreRepository6 = (FavoriteStoreRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle6 = (SavedStateHandle) this.savedStateProvider.get();
                return new app.items.ItemsViewModel(savedStateHandle6, accountRepository6, itemsRepository6, parameterRepository6, citySyncRepository6, favoriteStoreRepository6);
            // Case 5 uses the same slot layout and argument order as case 4 but builds
            // OffersSpecialsViewModel.
            case 5:
                AccountRepository accountRepository7 = (AccountRepository) this.repositoryProvider.get();
                CitySyncRepository citySyncRepository7 = (CitySyncRepository) this.dataSourceProvider.get();
                ItemsRepository itemsRepository7 = (ItemsRepository) this.useCaseProvider.get();
                ParametersRepository parameterRepository7 = (ParametersRepository) this.mapperProvider.get();
                FavoriteStoreRepository favoriteStoreRepository7 = (FavoriteStoreRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle7 = (SavedStateHandle) this.savedStateProvider.get();
                return new OffersSpecialsViewModel(savedStateHandle7, accountRepository7, itemsRepository7, parameterRepository7, citySyncRepository7, favoriteStoreRepository7);
            // Case 6 slots are: 1 AccountRepository, 2 CitySyncRepository, 3 OffersPagerFactory, 4
            // ParametersRepository, 5 ItemsRepository. SpecialsViewModel takes them in the order
            // 6, 1, 5, 4, 2, 3.
            case 6:
                AccountRepository accountRepository = (AccountRepository) this.repositoryProvider.get();
                CitySyncRepository citySyncRepository = (CitySyncRepository) this.dataSourceProvider.get();
                OffersPagerFactory offersPagerFactory = (OffersPagerFactory) this.useCaseProvider.get();
                ParametersRepository parameterRepository = (ParametersRepository) this.mapperProvider.get();
                ItemsRepository itemsRepository = (ItemsRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle = (SavedStateHandle) this.savedStateProvider.get();
                return new SpecialsViewModel(savedStateHandle, accountRepository, itemsRepository, parameterRepository, citySyncRepository, offersPagerFactory);
            // The remaining slots are: 2 AccountRepository, 3 CitySyncRepository, 4
            // ParametersRepository, 5 ItemsRepository, 6 SavedStateHandle.
            case 7:
                // ArticlesRepository is in the first slot, and the arguments are passed in slot
                // order.
                ArticlesRepository cityRepository3 = (ArticlesRepository) this.repositoryProvider.get();
                AccountRepository accountRepository2 = (AccountRepository) this.dataSourceProvider.get();
                CitySyncRepository citySyncRepository2 = (CitySyncRepository) this.useCaseProvider.get();
                ParametersRepository parameterRepository2 = (ParametersRepository) this.mapperProvider.get();
                ItemsRepository itemsRepository2 = (ItemsRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle2 = (SavedStateHandle) this.savedStateProvider.get();
                return new app.articledetail.NewsDetailViewModel(cityRepository3, accountRepository2, citySyncRepository2, parameterRepository2, itemsRepository2, savedStateHandle2);
            // Case 8 has UrlTracker in slot 1 and the same remaining layout as case 7.
            // BannerItemsViewModel takes all six values in slot order.
            case 8:
                UrlTracker urlTracker = (UrlTracker) this.repositoryProvider.get();
                AccountRepository accountRepository3 = (AccountRepository) this.dataSourceProvider.get();
                CitySyncRepository citySyncRepository3 = (CitySyncRepository) this.useCaseProvider.get();
                ParametersRepository parameterRepository3 = (ParametersRepository) this.mapperProvider.get();
                ItemsRepository itemsRepository3 = (ItemsRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle3 = (SavedStateHandle) this.savedStateProvider.get();
                return new BannerItemsViewModel(urlTracker, accountRepository3, citySyncRepository3, parameterRepository3, itemsRepository3, savedStateHandle3);
            // Case 9 uses case 0's layout, with FavoriteStoreRepository in slot 4 and
            // ParametersRepository in slot 5. It passes them to app.items.viewmodel.ItemsViewModel
            // in the same order, 6, 1, 3, 5, 2, 4.
            case 9:
                AccountRepository accountRepository8 = (AccountRepository) this.repositoryProvider.get();
                CitySyncRepository citySyncRepository8 = (CitySyncRepository) this.dataSourceProvider.get();
                ItemsRepository itemsRepository8 = (ItemsRepository) this.useCaseProvider.get();
                FavoriteStoreRepository favoriteStoreRepository8 = (FavoriteStoreRepository) this.mapperProvider.get();
                ParametersRepository parameterRepository8 = (ParametersRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle8 = (SavedStateHandle) this.savedStateProvider.get();
                return new app.items.viewmodel.ItemsViewModel(savedStateHandle8, accountRepository8, itemsRepository8, parameterRepository8, citySyncRepository8, favoriteStoreRepository8);
            // CartViewModel takes the six values in slot order, so the SavedStateHandle from slot
            // 6 goes last, as in cases 3, 7 and 8.
            case 10:
                AccountRepository accountRepository9 = (AccountRepository) this.repositoryProvider.get();
                CitySyncRepository citySyncRepository9 = (CitySyncRepository) this.dataSourceProvider.get();
                ItemsRepository itemsRepository9 = (ItemsRepository) this.useCaseProvider.get();
                ParametersRepository parameterRepository9 = (ParametersRepository) this.mapperProvider.get();
                // The preferences repository is in slot 5 instead of a favourite store.
                PreferencesRepository cartRepository9 = (PreferencesRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle9 = (SavedStateHandle) this.savedStateProvider.get();
                return new CartViewModel(accountRepository9, citySyncRepository9, itemsRepository9, parameterRepository9, cartRepository9, savedStateHandle9);
            // Reached by any caseId above 10 or below 0. It uses case 4's layout and argument
            // order and builds StartViewModel.
            default:
                AccountRepository accountRepository10 = (AccountRepository) this.repositoryProvider.get();
                CitySyncRepository citySyncRepository10 = (CitySyncRepository) this.dataSourceProvider.get();
                ItemsRepository itemsRepository10 = (ItemsRepository) this.useCaseProvider.get();
                ParametersRepository parameterRepository10 = (ParametersRepository) this.mapperProvider.get();
                FavoriteStoreRepository favoriteStoreRepository10 = (FavoriteStoreRepository) this.cacheProvider.get();
                SavedStateHandle savedStateHandle10 = (SavedStateHandle) this.savedStateProvider.get();
                return new StartViewModel(savedStateHandle10, accountRepository10, itemsRepository10, parameterRepository10, citySyncRepository10, favoriteStoreRepository10);
        }
    }
}
