/*
 * Represents a store as a Room row in "stores", a Gson-parsed JSON object, a Parcelable and a
 * MapItem at once. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. Latitude or longitude of 0.0 counts as having no position, so location and point return
 * null. computeDistanceTo fills distance, which then drives distanceString, getDistanceForCompare
 * and areContentsTheSame. The JSON-only fields descriptionTime and descriptionTimeColor are
 * ignored by Room and not written to the parcel.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.pin.MapItem
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.api.base.Fetchable
import com.cyroren.pz.api.base.JsonListElement
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import ru.alneria.sdk.coordinates.GeoPoint
import kotlin.math.ceil
import kotlin.math.roundToInt

@Entity(
    tableName = "stores"
)
@JsonListElement(
    name = "list",
)
/**
 * The name property is filled from the JSON key "address" and stored in the "address" column. id
 * defaults to -1 when not set, and cityList is not stored by Room.
 */
class Store(
    @SerializedName("id") @PrimaryKey override var id: Long = -1,
    @SerializedName("address") @ColumnInfo(name = "address") var name: String = "",
    @SerializedName("brand_name") @ColumnInfo(name = "brand_name") var brandName: String? = null,
    @SerializedName("brand_logo_url") @ColumnInfo(name = "brand_logo_url") var brandLogoUrl: String? = null,
    @SerializedName("phone") var phone: String?= null,
    @SerializedName("schedule") var schedule: String?= null,
    @SerializedName("latitude") var latitude: Double = 0.0,
    @SerializedName("longitude") var longitude: Double = 0.0,
    @ColumnInfo(name = "is_cashless") @SerializedName("is_cashless") var isCashless: Boolean = false,
    @ColumnInfo(name = "is_zoo") @SerializedName("is_zoo") var isZoo: Boolean = false,
    @SerializedName("city_list") @Ignore var cityList: List<Long> = emptyList(),
    @SerializedName("email") var email: String? = null,
    @SerializedName("sort") var sort: Int = 0,
    @SerializedName("is_deleted") @ColumnInfo(name = "is_deleted") var isDeleted: Boolean = false,
    @SerializedName("version") override var version: Long? = null,
    @SerializedName("is_favorite") @ColumnInfo(name = "is_favorite") var isFavorite: Boolean = false,
    @SerializedName("how_to_find") @ColumnInfo(name = "how_to_find") var howToFind: String? = null
) : DiffableItem<Store>, MapItem, Fetchable, Parcelable {

    /**
     * Argument order must match the write order in writeToParcel field for field. name is read
     * with !!, which throws if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<Long>(size).apply {
                // Reads exactly the count written before the list. For example, a count of 2 is
                // followed by two longs.
                repeat(size) {
                    add(parcel.readLong())
                }
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * Gson fills this field from JSON, and nothing in the class assigns it. It is neither stored
     * by Room nor written to the parcel.
     */
    @SerializedName("description_time") @Ignore
    var descriptionTime: String? = null
        private set

    @SerializedName("description_time_color") @Ignore
    var descriptionTimeColor: String? = null
        private set

    /**
     * Stays null until computeDistanceTo finds a location, and it is not parcelled.
     */
    @Ignore
    var distance: Double? = null

    /**
     * Computes the distance in metres from the given point. If this store has no location, the
     * previous value is kept, not cleared.
     */
    fun computeDistanceTo(to: Location, forList: Boolean = false) {
        location?.let {
            distance = to.distanceTo(it).toDouble()
            // Round up to whole hundreds of metres
            if (forList) {
                // For example, 1234.5 m gives ceil(12.345) = 13, which becomes 1300.
                distance = ceil(distance!! / 100).times(100)
            }
        }
    }

    fun getDistanceForCompare(): Double {
        // A null distance maps to Double.MAX_VALUE, so stores without a distance sort after all
        // others.
        return distance ?: Double.MAX_VALUE
    }

    val latLng: LatLng
        get() = LatLng(latitude, longitude)

    val location: Location?
        get() {

            // A zero in either coordinate counts as missing, including a real point on the equator
            // or the prime meridian.
            if (latitude == 0.0 || longitude == 0.0) {
                return null
            }

            return Location("").apply {
                latitude = this@Store.latitude
                longitude = this@Store.longitude
            }
        }

    override val point: GeoPoint?
        get() {

            // Uses the same zero-means-missing rule as location.
            if (latitude == 0.0 || longitude == 0.0) {
                return null
            }

            return GeoPoint(latitude, longitude)
        }

    fun getPayMethodString(context: Context): CharSequence {
        val resourceId = if (isCashless) {
            R.string.pay_method_cashes
        } else {
            R.string.pay_method_not_cashes
        }

        return context.getString(resourceId)
    }

    /**
     * Parses the colour string with Color.parseColor. Null or an unparsable value falls back to
     * black_text_color.
     */
    @ColorInt
    fun getTimeColorInt(context: Context) = descriptionTimeColor?.let {
        try {
            Color.parseColor(it)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(context, R.color.black_text_color)
        }
    } ?: ContextCompat.getColor(context, R.color.black_text_color)

    val distanceString: String
        get() = when {
            distance == null -> ""
            // Above 1000 m the value is shown in whole km, so 1300 becomes "1 км". Exactly 1000
            // stays "1000 м".
            distance!! > 1000 -> String.format("%s км", (distance!! / 1000).roundToInt())
            else -> String.format("%s м", Math.round(distance!!))
        }

    override fun areItemsTheSame(other: Store): Boolean =
        id == other.id

    override fun toString(): String {
        return name
    }

    /**
     * Only favourite state, name and distance count. Changes to other fields leave two stores
     * equal for diffing.
     */
    override fun areContentsTheSame(other: Store): Boolean =
        this.isFavorite == other.isFavorite &&
                this.name == other.name &&
                this.distance == other.distance

    override fun getChangePayload(oldItem: Store, newItem: Store): Any? = null

    /**
     * Order here is the parcel format; any change must be mirrored in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(brandName)
        dest.writeString(brandLogoUrl)
        dest.writeString(phone)
        dest.writeString(schedule)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(if (isCashless) 1 else 0)
        dest.writeInt(if (isZoo) 1 else 0)
        // The size prefix lets the reader know how many longs follow.
        dest.writeInt(cityList.size)
        for (city in cityList) {
            dest.writeLong(city)
        }
        dest.writeString(email)
        dest.writeInt(sort)
        dest.writeInt(if (isDeleted) 1 else 0)
        // Writes 1 and then the value, or 0 alone for null. The reader checks this flag first.
        version?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(howToFind)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this creator to rebuild stores through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

}
