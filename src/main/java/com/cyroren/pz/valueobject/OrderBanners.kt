/*
 * Groups the top banner and the slider banners, mapped from JSON by Gson.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class OrderBanners(
    @SerializedName("top_banner") var topBanner: OrderBanner,
    @SerializedName("slider") var slider: List<OrderBanner>
)
