/*
 * AnalyticsData carries one analytics event: device and network context, a category, action and
 * value, and a list of AnalyticsProperty entries. It can be serialized with kotlinx.serialization
 * and passed between Android components as a Parcelable. Parcelling is symmetric: writeToParcel
 * writes the fields in a fixed sequence, the secondary constructor reads them back in that
 * sequence, and CREATOR calls that constructor.
 */
package platform.mobile.clickstream.models.event

import android.os.Parcel
import android.os.Parcelable
import clickstream.events.BaseEventData
import kotlinx.serialization.Serializable
import platform.mobile.clickstream.models.AnalyticsProperty

/**
 * eventAction is the only non-nullable string, defaulting to empty, and the parcel constructor
 * also turns a null read into an empty string.
 */
@Serializable
data class AnalyticsData(
    override val eventType: String? = null,
    override var geoLatitude: String? = null,
    override var geoLongitude:String? = null,
    override var cellularProvider: String? = null,
    override var batteryLevel: String? = null,
    override var connectionType: String? = null,
    override var internalIP: String? = null,
    override var wifiName: String? = null,
    override var properties: MutableList<AnalyticsProperty> =
        mutableListOf(),
    val eventCategory: String? = null,
    val eventAction: String = "",
    val value: String? = null
) : BaseEventData(), Parcelable {
    // Arguments are named so they are read in the same order writeToParcel writes them (properties last).
    constructor(parcel: Parcel) : this(
        eventType = parcel.readString(),
        geoLatitude = parcel.readString(),
        geoLongitude = parcel.readString(),
        cellularProvider = parcel.readString(),
        batteryLevel = parcel.readString(),
        connectionType = parcel.readString(),
        internalIP = parcel.readString(),
        wifiName = parcel.readString(),
        eventCategory = parcel.readString(),
        eventAction = parcel.readString() ?: "",
        value = parcel.readString(),
        properties = (parcel.createTypedArrayList(AnalyticsProperty.CREATOR) ?: emptyList()).toMutableList()
    )

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any new field must be written and read at the same position here and in the parcel
     * constructor, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventType)
        parcel.writeString(geoLatitude)
        parcel.writeString(geoLongitude)
        parcel.writeString(cellularProvider)
        parcel.writeString(batteryLevel)
        parcel.writeString(connectionType)
        parcel.writeString(internalIP)
        parcel.writeString(wifiName)
        parcel.writeString(eventCategory)
        parcel.writeString(eventAction)
        parcel.writeString(value)
        // Writes the list size and then each property through its own parcelling, which
        // createTypedArrayList in the constructor reverses.
        parcel.writeTypedList(properties)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<AnalyticsData> {
        override fun createFromParcel(parcel: Parcel): AnalyticsData {
            return AnalyticsData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<AnalyticsData?> {
            return arrayOfNulls(size)
        }
    }


}
