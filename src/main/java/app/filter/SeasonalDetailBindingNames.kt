/*
 * Gives four views of the item_seasonal_detail binding item-prefixed names; each getter returns
 * the binding's own view, so these extensions keep no state.
 */
package app.filter

import android.widget.ImageView
import android.widget.TextView
import app.binding2.ItemSeasonalDetailBinding

// SeasonalDetailAdapter binds the item_seasonal_detail views under these names.
val ItemSeasonalDetailBinding.itemTitle: TextView
    get() = name

val ItemSeasonalDetailBinding.itemDescription: TextView
    get() = description

val ItemSeasonalDetailBinding.itemImage: ImageView
    get() = image

val ItemSeasonalDetailBinding.itemErid: TextView
    get() = erid
