/*
 * Builds one new object on each get() call, choosing the class by the id fixed at construction and
 * filling that class's five constructor arguments from the five providers in field order. What
 * each provider must supply therefore depends on id: for example, second must yield a
 * CitySyncRepository for id 0 but a ProductDao for id 1. No instance is cached, so repeated calls
 * return distinct objects.
 */
package app.cart.actions;

import androidx.lifecycle.SavedStateHandle;

import app.analogs.ItemsViewModel;
import app.data2.AccountRepository;
import app.data2.CitySyncRepository;
import app.data2.DeliveryAddressSaver;
import app.data2.FavoriteStoreRepository;
import app.data2.ItemsRepository;
import app.data2.ParametersRepository;
import app.data3.CartRepository;
import app.data3.CityRepository;
import app.data3.ProductDao;
import app.data3.ReviewDao;
import app.data3.WishlistDao;
import app.items.paging.OrderedItemsViewModel;
import app.pelnetia.PelneTiaViewModel;

import com.cyroren.pz.api.ApiService;

/**
 * Switching provider that builds the object selected by {@code id}.
 */
public final class CartViewModelFactory implements dagger.internal.Factory {

    /**
     * Chooses the branch in get(). Values 0 to 5 pick a named case, and any other value, negatives
     * included, falls to the default OrderedItemsViewModel.
     */
    public final int id;

    /**
     * Supplies the first argument: an AccountRepository for every id except 2, where it must be a
     * CityRepository.
     */
    public final dagger.internal.Provider first;

    public final dagger.internal.Provider second;

    public final dagger.internal.Provider third;

    public final dagger.internal.Provider fourth;

    public final dagger.internal.Provider fifth;

    public CartViewModelFactory(dagger.internal.Provider first, dagger.internal.Provider second, dagger.internal.Provider third, dagger.internal.Provider fourth,
                                dagger.internal.Provider fifth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object get() {
        // Each branch calls get() on all five providers in order and casts each result, so a
        // provider of the wrong type for this id throws ClassCastException here rather than in the
        // constructor.
        switch (id) {
            case 0:
                return new ScanViewModel((AccountRepository) first.get(), (CitySyncRepository) second.get(), (ItemsRepository) third.get(), (ParametersRepository) fourth.get(), (SavedStateHandle) fifth.get());
            case 1:
                return new DeliveryAddressSaver((AccountRepository) first.get(), (ProductDao) second.get(), (CityRepository) third.get(), (ReviewDao) fourth.get(), (ApiService) fifth.get());
            case 2:
                return new CitySyncRepository((CityRepository) first.get(), (WishlistDao) second.get(), (CartRepository) third.get(), (ReviewDao) fourth.get(), (ApiService) fifth.get());
            case 3:
                return new FavoriteStoreRepository((AccountRepository) first.get(), (CartRepository) second.get(), (CityRepository) third.get(), (ReviewDao) fourth.get(), (ApiService) fifth.get());
            case 4:
                return new ItemsViewModel((AccountRepository) first.get(), (CitySyncRepository) second.get(), (ItemsRepository) third.get(), (ParametersRepository) fourth.get(), (SavedStateHandle) fifth.get());
            case 5:
                return new PelneTiaViewModel((AccountRepository) first.get(), (CitySyncRepository) second.get(), (ItemsRepository) third.get(), (ParametersRepository) fourth.get(), (SavedStateHandle) fifth.get());
            default:
                return new OrderedItemsViewModel((AccountRepository) first.get(), (CitySyncRepository) second.get(), (ItemsRepository) third.get(), (ParametersRepository) fourth.get(), (SavedStateHandle) fifth.get());
        }
    }
}
