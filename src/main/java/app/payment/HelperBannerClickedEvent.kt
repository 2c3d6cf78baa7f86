/*
 * Banner-click event carrying HintText, printed under the OnHelperBannerClickedEvent label.
 */
package app.payment

import app.imaging.ImageUtils

data class HelperBannerClickedEvent(val bannerData: HintText) : ImageUtils() {
    override fun toString(): String = "OnHelperBannerClickedEvent(bannerData=$bannerData)"
}
