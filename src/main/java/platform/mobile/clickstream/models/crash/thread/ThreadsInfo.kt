/*
 * Holds per-state thread counts for a crash report, each defaulting to zero, serializable through
 * kotlinx.serialization and parcelable through Android. The Parcel constructor and writeToParcel
 * handle the seven ints purely by position, so both must list the fields in the same order.
 */
package platform.mobile.clickstream.models.crash.thread

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreadsInfo(
    @SerialName("new") val new: Int = 0,
    val runnable: Int = 0,
    val blocked: Int = 0,
    val waiting: Int = 0,
    val timedWaiting: Int = 0,
    val terminated: Int = 0,
    val another: Int = 0
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: new, runnable, blocked, waiting, timedWaiting,
     * terminated, another; a mismatch would put counts into the wrong fields without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored because every field is a plain Int.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(new)
        parcel.writeInt(runnable)
        parcel.writeInt(blocked)
        parcel.writeInt(waiting)
        parcel.writeInt(timedWaiting)
        parcel.writeInt(terminated)
        parcel.writeInt(another)
    }

    override fun toString(): String {
        return "ThreadsInfo(" +
                "new=$new, " +
                "runnable=$runnable, " +
                "blocked=$blocked, " +
                "waiting=$waiting, " +
                "timedWaiting=$timedWaiting, " +
                "terminated=$terminated, " +
                "another=$another)"
    }

    companion object CREATOR : Parcelable.Creator<ThreadsInfo> {
        override fun createFromParcel(parcel: Parcel): ThreadsInfo {
            return ThreadsInfo(parcel)
        }

        /**
         * Returns an array holding only nulls, which the parceling framework fills in later.
         */
        override fun newArray(size: Int): Array<ThreadsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
