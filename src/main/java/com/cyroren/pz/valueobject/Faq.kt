/*
 * Models a titled group of FaqQuestion items that Gson fills from JSON, Room stores in the faq
 * table keyed by id, and a Parcel can carry. Room stores the nested question list through
 * FaqConverter. In a Parcel, the list goes as a count followed by each question's own parcel data,
 * so Faq's layout depends on FaqQuestion writing and reading its fields in matching order. A 0/1
 * flag before version marks whether a value follows.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cyroren.pz.api.base.Fetchable
import com.cyroren.pz.api.base.JsonListElement
import com.cyroren.pz.valueobject.converters.FaqConverter
import com.google.gson.annotations.SerializedName
import app.section.DiffableItem

@Entity(tableName = "faq")
@JsonListElement(name = "list")
@TypeConverters(FaqConverter::class)
class Faq(
    @SerializedName("id")
    @PrimaryKey
    var id: Long,

    @SerializedName("title")
    var title: String,

    @SerializedName("icon_url")
    var icon: String?,

    @SerializedName("uuid")
    var uuid: String,

    @SerializedName("questions_list")
    @ColumnInfo(name = "questions_list")
    var questionsList: List<FaqQuestion>,

    @SerializedName("sort")
    var sort: Int = 0,

    @SerializedName("version")
    override var version: Long?,

    @SerializedName("is_deleted")
    @ColumnInfo(name = "is_deleted")
    var isDeleted: Boolean
) : Parcelable, DiffableItem<Faq>, Fetchable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Faq> = object : Parcelable.Creator<Faq> {
            override fun createFromParcel(parcel: Parcel): Faq {
                // Fields are read in exactly the order writeToParcel writes them; the assertions
                // on title and uuid throw if a null string is found there.
                val id = parcel.readLong()
                val title = parcel.readString()!!
                val icon = parcel.readString()
                val uuid = parcel.readString()!!
                // A count of 0 yields an empty list. Each question is read by FaqQuestion.CREATOR,
                // which consumes exactly the fields FaqQuestion.writeToParcel wrote, leaving the
                // parcel positioned at sort.
                val questionsSize = parcel.readInt()
                val questionsList = ArrayList<FaqQuestion>(questionsSize)
                repeat(questionsSize) {
                    questionsList.add(FaqQuestion.CREATOR.createFromParcel(parcel))
                }
                val sort = parcel.readInt()
                // Stays null when the flag is 0; with flag 1 the following long is the version.
                var version: Long? = null
                if (parcel.readInt() != 0) {
                    version = parcel.readLong()
                }
                val isDeleted = parcel.readInt() != 0
                return Faq(
                    id,
                    title,
                    icon,
                    uuid,
                    questionsList,
                    sort,
                    version,
                    isDeleted
                )
            }

            override fun newArray(size: Int): Array<Faq?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(title)
            writeString(icon)
            writeString(uuid)
            writeInt(questionsList.size)
            // Questions are written inline into the same parcel, after their count, so the reader
            // can rebuild them in place.
            questionsList.forEach { it.writeToParcel(this, flags) }
            writeInt(sort)
            if (version == null) writeInt(0) else run {
                writeInt(1)
                writeLong(version!!)
            }
            writeInt(if (isDeleted) 1 else 0)
        }
    }

    /**
     * Two sections count as the same list item when their ids match, whatever their titles or
     * questions.
     */
    override fun areItemsTheSame(other: Faq): Boolean {
        return id == other.id
    }

    override fun areContentsTheSame(other: Faq): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: Faq, newItem: Faq): Any? {
        return null
    }
}
