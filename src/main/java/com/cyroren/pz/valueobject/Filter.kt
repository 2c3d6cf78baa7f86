/*
 * A parcelable key/value filter with a checked flag, diffed by key and value. Creator reads the
 * fields back in the order writeToParcel writes them, and all() builds the "all" option.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.section.DiffableItem
import com.cyroren.pz.R

data class Filter(
	val key: String,
	val value: String,
	var checked: Boolean)
	: DiffableItem<Filter>, Parcelable {

	override fun areItemsTheSame(other: Filter) = key == other.key

	/**
	 * The checked flag is not compared, so toggling it alone is not a content change.
	 */
	override fun areContentsTheSame(other: Filter) = value == other.value

	override fun getChangePayload(oldItem: Filter, newItem: Filter): Any? = null

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(key)
		dest.writeString(value)
		// Booleans are stored as an int, 1 for true and 0 for false. Creator reads any nonzero
		// value as true.
		dest.writeInt(if (checked) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Filter> {

		override fun createFromParcel(parcel: Parcel): Filter {
			return with(parcel) {
				Filter(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readInt() != 0
				)
			}
		}

		override fun newArray(size: Int): Array<Filter?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Filter> = Creator()

		fun all(context: Context, checked: Boolean): Filter {
			return Filter("all", context.getString(R.string.label_all), checked)
		}
	}
}
