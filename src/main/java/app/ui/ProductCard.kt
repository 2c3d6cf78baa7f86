/*
 * Declares what a product card shows beyond Recipeable: sticker flags, an expiration time, sticker
 * strings, an optional discount percent, and expiration text built with a Context.
 */
package app.ui

import android.content.Context
import com.cyroren.pz.valueobject.Recipeable

interface ProductCard : Recipeable {

    val isAccessiblePrice: Boolean

    val isGift: Boolean

    val isOffer: Boolean

    val isBenefit: Boolean

    val isNew: Boolean

    val isHit: Boolean

    val isZoo: Boolean

    val expirationDate: Long

    val stickers: List<String?>?

    /**
     * Nullable, so implementations may return null for no discount.
     */
    val discountPercent: Int?

    fun getExpirationText(context: Context): CharSequence?
}
