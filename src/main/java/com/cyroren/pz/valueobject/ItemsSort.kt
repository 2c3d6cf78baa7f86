/*
 * Describes one sort option, identified by key, with a display name and a mutable checked state.
 * It is parcelled in the order key, name, then checked flag.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import app.section.DiffableItem

import com.cyroren.pz.api.base.ExcludeSerialization
import com.google.gson.annotations.SerializedName

data class ItemsSort(
    @SerializedName("key") val key: String,
    @ExcludeSerialization
    @SerializedName("name") val name: String,
    @ExcludeSerialization var isChecked: Boolean = false
) : Parcelable, DiffableItem<ItemsSort> {

    companion object {
        val default: ItemsSort = ItemsSort("", "По умолчанию")

        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemsSort> {
            override fun createFromParcel(parcel: Parcel) = ItemsSort(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ItemsSort>(size)
        }
    }

    /**
     * Both strings use !!, so a parcel holding null for either throws NullPointerException. Any
     * nonzero int reads as checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(key)
        writeString(name)
        writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Identity is the key alone, so two options with the same key but different names are the same
     * item.
     */
    override fun areItemsTheSame(other: ItemsSort): Boolean {
        return key == other.key
    }

    /**
     * isChecked is left out, so two options that differ only in their check state still compare
     * equal in content.
     */
    override fun areContentsTheSame(other: ItemsSort): Boolean {
        return (key == other.key
                && name == other.name)
    }

    override fun getChangePayload(oldItem: ItemsSort, newItem: ItemsSort): Any? {
        return null
    }
}
