/*
 * Holds one key/value analytics pair that can be serialized with kotlinx.serialization and passed
 * through an Android Parcel, where the key is written before the value and read back in that
 * order.
 */
package platform.mobile.clickstream.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault makes JSON output include value even when it is the empty default.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class AnalyticsProperty(val key: String, @EncodeDefault var value: String = ""): Parcelable {
    /**
     * A null string read from the parcel becomes UNKNOWN_KEY for the key and empty for the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: UNKNOWN_KEY,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsProperty> {
        private const val UNKNOWN_KEY = "unknown"

        override fun createFromParcel(parcel: Parcel): AnalyticsProperty {
            return AnalyticsProperty(parcel)
        }

        override fun newArray(size: Int): Array<AnalyticsProperty?> {
            return arrayOfNulls(size)
        }
    }
}
