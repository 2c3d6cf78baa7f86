/*
 * A crash record that Android can parcel, with meta and profile flattened to their JSON strings.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package platform.mobile.clickstream.crash.jni

import android.os.Parcel
import android.os.Parcelable
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

public data class NativeCrash(
    val uuid: String,
    val dumpFilePath: String,
    val meta: ClickstreamMeta,
    val profile: ClickstreamProfile,
    val creationTime: Long,
    val anotherSessionCrash: Boolean
) :Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(dumpFilePath)
        dest.writeString(meta.jsonString)
        dest.writeString(profile.jsonString)
        dest.writeLong(creationTime)
        // The boolean is stored as the byte 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(if (anotherSessionCrash) 1 else 0)
    }

    /**
     * Null strings become "", and meta and profile are rebuilt from JSON through their CREATOR
     * objects.
     */
    constructor(p: Parcel): this(
        p.readString() ?: "",
        p.readString() ?: "",
        ClickstreamMeta.CREATOR.getFromJson(p.readString() ?: ""),
        ClickstreamProfile.CREATOR.getFromJson(p.readString() ?: ""),
        p.readLong(),
        p.readByte().toInt() != 0,
    )

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<NativeCrash> {
        override fun createFromParcel(source: Parcel): NativeCrash =
            NativeCrash(source)

        override fun newArray(size: Int): Array<NativeCrash?> = arrayOfNulls(size)
    }
}
