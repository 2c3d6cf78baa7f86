/*
 * Forwards every emitted city to the checkout fragment's city-change handler, one call per
 * emission.
 */
package com.cyroren.pz.ui.order_make

import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.FlowCollector

internal class CitySink(private val fragment: CheckoutFragment) : FlowCollector<City> {

    override suspend fun emit(value: City) {
        fragment.onCityChanged(value)
    }
}
