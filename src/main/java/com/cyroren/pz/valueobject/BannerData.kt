/*
 * Wraps either an advert banner or an item, either possibly null, as one Parcelable type; a when
 * over it needs just these two cases.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BannerData : Parcelable {
    @Parcelize
    data class AdvertBannerData(
        val banner: AdvertBanner?
    ) : BannerData()

    @Parcelize
    data class ItemData(
        val item: Item?
    ) : BannerData()
}
