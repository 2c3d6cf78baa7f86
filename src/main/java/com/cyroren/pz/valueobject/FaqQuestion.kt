/*
 * Models one question-and-answer entry that Gson fills from JSON and that a Parcel can carry,
 * either alone or nested inside Faq's parcel data. Its parcel code writes and reads five fields in
 * the same order. The mutable isExpanded flag is not a constructor parameter and is not written to
 * the parcel.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.section.DiffableItem

class FaqQuestion(
    @SerializedName("id")
    var id: Long,

    @SerializedName("sort")
    var sort: Int,

    @SerializedName("title")
    var title: String,

    @SerializedName("answer")
    var answer: String,

    @SerializedName("isDeleted")
    var isDeleted: Boolean
) : Parcelable, DiffableItem<FaqQuestion> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqQuestion> = object : Parcelable.Creator<FaqQuestion> {
            // Reads in the order writeToParcel writes: id, sort, title, answer, then the deleted
            // flag as an int, where any non-zero value means true.
            override fun createFromParcel(parcel: Parcel): FaqQuestion {
                return FaqQuestion(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FaqQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Because this flag is never written to the parcel, every instance rebuilt by CREATOR starts
     * with false, whatever its value was before writing.
     */
    var isExpanded = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeInt(sort)
            writeString(title)
            writeString(answer)
            writeInt(if (isDeleted) 1 else 0)
        }
    }

    /**
     * Items match by id alone, so a question whose text changed is still the same item.
     */
    override fun areItemsTheSame(other: FaqQuestion): Boolean {
        return id == other.id
    }

    override fun areContentsTheSame(other: FaqQuestion): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: FaqQuestion, newItem: FaqQuestion): Any? {
        return null
    }
}
