/*
 * Parses a store item from a JSON list, keeps a local quantity that a diffing list compares, and
 * formats its price and crossed-out price as text through UiUtils.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.text.SpannableStringBuilder
import app.section.DiffableItem
import app.ui.UiUtils
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
data class FastItem(
	@SerializedName("id") val id: Long,
	@SerializedName("name") val name: String,
	@SerializedName("image_url") val imageUrl: String,
	@SerializedName("price") val price: Double,
	@SerializedName("price_crossed") val priceCrossed: Double?,
	@SerializedName("limit_value") val limitValue: Int,
	@SerializedName("is_offer") var isOffer: Boolean?
) : DiffableItem<FastItem> {

	override fun areItemsTheSame(other: FastItem) = id == other.id

	/**
	 * Only quantity counts as a content change, so a new price with the same quantity is not
	 * reported. Quantity is declared outside the constructor, so data-class equals and copy ignore
	 * it.
	 */
	override fun areContentsTheSame(other: FastItem) = quantity == other.quantity

	override fun getChangePayload(oldItem: FastItem, newItem: FastItem): Any? = null

	/**
	 * Starts at zero and is set after construction.
	 */
	var quantity: Int = 0

	fun getPriceString(context: Context, hasVariants: Boolean): CharSequence {
		// With hasVariants true the text is "от " followed by the formatted price. Otherwise it is
		// the price alone.
		val prefix = if (hasVariants) "от " else ""
		return SpannableStringBuilder().apply {
			append(prefix)
			append(UiUtils.formatPrice(price, context))
		}
	}

	fun getCrossedPriceString(context: Context): CharSequence {
		// Gives an empty string when priceCrossed is null.
		return priceCrossed?.let { UiUtils.formatPrice(it, context) } ?: ""
	}

}
