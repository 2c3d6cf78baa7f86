/*
 * A named group of Filter options that is passed through a Parcel and diffed by key only. It also
 * turns its checked filters into a request parameter map. writeToParcel and Creator must keep the
 * same field order, and each nested filter is written and read through Filter's own parcel code.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.section.DiffableItem
import com.cyroren.pz.R

data class FilterFacet(
	val key: String,
	val name: String,
	val type: String,
	val data: List<Filter>?): DiffableItem<FilterFacet>, Parcelable {

	override fun areItemsTheSame(other: FilterFacet) = key == other.key

	/**
	 * Always false, so a facet with a matching key is always treated as changed.
	 */
	override fun areContentsTheSame(other: FilterFacet): Boolean {
		return false
	}

	override fun getChangePayload(oldItem: FilterFacet, newItem: FilterFacet): Any? = null

	// The list is written as a presence flag, then its size and each filter
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(key)
		writeString(name)
		writeString(type)
		if (data == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(data.size)
			for (filter in data) {
				filter.writeToParcel(this, flags)
			}
		}
	}

	override fun describeContents() = 0

	fun chosenCountText(context: Context): CharSequence {
		return context.getString(R.string.text_chosen)
	}

	/**
	 * False when data is null or when no filter is checked.
	 */
	val hasChecked: Boolean get() = data?.any { it.checked } ?: false

	val parameter: Map<String, Any?>
		get() {
			return mapOf(
				"key" to key,
				"data" to (data!!.filter { it.checked }.map {
					// Keys are parsed as ints when type contains "integer". For example, checked
					// keys "3" and "7" give [3, 7], and a non-numeric key throws
					// NumberFormatException.
					if (type.contains("integer")) Integer.parseInt(it.key) else it.key
				})
			)
		}

	class Creator : Parcelable.Creator<FilterFacet> {
		override fun createFromParcel(parcel: Parcel): FilterFacet {
			return with(parcel) {
				FilterFacet(
					parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
					if (parcel.readInt() == 0) null else {
						val size = parcel.readInt()
						ArrayList<Filter>(size).apply {
							repeat(size) { add(Filter.CREATOR.createFromParcel(parcel)) }
						}
					})
			}
		}

		override fun newArray(size: Int): Array<FilterFacet?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FilterFacet> = Creator()
	}

}
