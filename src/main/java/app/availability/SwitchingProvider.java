/*
 * Wraps four dependency providers in one Provider2 for the availability view model; the
 * constructor only stores them, and no dependency is fetched until get() runs.
 */
package app.availability;

import app.cart.CheckoutPreparer;
import app.data2.AccountRepository;
import app.data2.FavoriteStoreRepository;
import app.data2.OrdersRepository;
import app.di.Provider2;

/**
 * Builds a new ItemAvailabilityViewModel on every get(), taking each dependency from its provider
 * at that moment (the app graph registers it for ItemAvailabilityViewModel).
 */
public final class SwitchingProvider implements Provider2 {
    public final Provider2 accountProvider;
    public final Provider2 ordersProvider;
    public final Provider2 storesProvider;
    public final Provider2 checkoutPreparerProvider;

    /**
     * All four parameters share the type Provider2, so swapping two still compiles but makes the
     * casts in get() fail.
     */
    public SwitchingProvider(Provider2 accountProvider, Provider2 ordersProvider, Provider2 storesProvider, Provider2 checkoutPreparerProvider) {
        this.accountProvider = accountProvider;
        this.ordersProvider = ordersProvider;
        this.storesProvider = storesProvider;
        this.checkoutPreparerProvider = checkoutPreparerProvider;
    }

    @Override
    public final Object get() {
        // A provider that returns a value of another type throws ClassCastException here, when
        // get() is called rather than at construction.
        return new ItemAvailabilityViewModel((AccountRepository) this.accountProvider.get(), (OrdersRepository) this.ordersProvider.get(), (FavoriteStoreRepository) this.storesProvider.get(), (CheckoutPreparer) this.checkoutPreparerProvider.get());
    }
}
