/*
 * Holds the API used for promo code lookups.
 */
package app.data2

import com.cyroren.pz.api.ApiService

internal class PromoRepository(
    val api: ApiService
)
