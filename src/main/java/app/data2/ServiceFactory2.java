/*
 * Dagger factory that builds one object per get call, picked by kind: an AppealRepository for 0, a
 * RepositoryComponents for 1 and a TelemetryWorkerFactory for any other kind. Each branch reads
 * all four providers, first to fourth, and casts each result to the type that branch needs, so the
 * providers passed in must match the kind. A new object is made on every get, and none is kept in
 * fields.
 */
package app.data2;

import app.data3.CityRepository;
import app.data3.ReviewDao;
import app.data3.WishlistDao;
import app.injection.DatabaseProvider;
import app.ui.DeviceIdProvider;
import dao.ListEntityDao;
import app.workers.TelemetryWorkerFactory;

import com.cyroren.pz.api.ApiService;

// Creates one of three services, chosen by kind, from the same four providers.
public final class ServiceFactory2 implements dagger.internal.Factory {
    public final int kind;
    public final dagger.internal.Provider provider;
    public final dagger.internal.Provider provider2;
    public final dagger.internal.Provider provider3;
    public final dagger.internal.Provider provider4;

    @Override
    public final Object get() {
        switch (this.kind) {
            // Kind 0 needs ListEntityDao, DeviceIdProvider, ReviewDao and ApiService from the four
            // providers in that order.
            case 0: {
                ListEntityDao crashDao = (ListEntityDao) this.provider.get();
                DeviceIdProvider deviceIdProvider = (DeviceIdProvider) this.provider2.get();
                ReviewDao reviewDao = (ReviewDao) this.provider3.get();
                ApiService apiService = (ApiService) this.provider4.get();
                return new AppealRepository(crashDao,
                        deviceIdProvider,
                        reviewDao,
                        apiService);
            }
            // Kind 1 expects CityRepository, WishlistDao, ReviewDao and ApiService from the four
            // providers; a mismatch fails with ClassCastException when get runs.
            case 1: {
                CityRepository cityRepository = (CityRepository) this.provider.get();
                WishlistDao wishlistDao = (WishlistDao) this.provider2.get();
                ReviewDao reviewDao = (ReviewDao) this.provider3.get();
                ApiService apiService = (ApiService) this.provider4.get();
                return new RepositoryComponents(cityRepository,
                        wishlistDao,
                        reviewDao,
                        apiService);
            }
            // Any kind other than 0 or 1, such as 2, lands here and expects ItemsRepository,
            // DeviceIdProvider, CityRepository and ApiService.
            default: {
                ItemsRepository itemsRepository = (ItemsRepository) this.provider.get();
                DeviceIdProvider deviceIdProvider = (DeviceIdProvider) this.provider2.get();
                CityRepository cityRepository = (CityRepository) this.provider3.get();
                ApiService apiService = (ApiService) this.provider4.get();
                return new TelemetryWorkerFactory(itemsRepository,
                        deviceIdProvider,
                        cityRepository,
                        apiService);
            }
        }
    }

    /**
     * The fourth argument is a DatabaseProvider stored as the generic fourth provider; every
     * branch casts what it returns to ApiService.
     */
    public ServiceFactory2(dagger.internal.Provider first, dagger.internal.Provider second, dagger.internal.Provider third, DatabaseProvider fourth, int kind) {
        this.kind = kind;
        this.provider = first;
        this.provider2 = second;
        this.provider3 = third;
        this.provider4 = fourth;
    }
}
