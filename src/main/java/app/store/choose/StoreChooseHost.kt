package app.store.choose

/**
 * An activity that hosts the store list to pick a store from (StoreChooseActivity). The list hands
 * the picked store back through it (StoreOrCityCallback); a host that is not one ignores picks.
 */
interface StoreChooseHost
