/*
 * Captures one thread's name, priority, group, state, id, flags and stack trace as a value that
 * kotlinx serialization and Android Parcels can both carry. CREATOR.create builds a snapshot from
 * a live Thread. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. Both booleans travel as ints, and the stack trace travels as a JSON string.
 */
package platform.mobile.clickstream.models.crash.thread

import android.os.Parcel
import android.os.Parcelable
import extensions.toBoolean
import extensions.toInt
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import stacktrace.StackTraceElementParcelSerializer
import stacktrace.StackTraceElementSerializer

@Serializable
data class ThreadSnapshot(
    val name: String,
    val priority: Int,
    val group: String,
    val state: Int,
    val id: String,
    val isMainThread: Boolean = false,
    val isAffected: Boolean = false,
    var stackTrace: List<@Serializable(with = StackTraceElementSerializer::class) StackTraceElement> = listOf()
) : Parcelable {

    /**
     * Only strings and ints are written, never file descriptors, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(priority)
        parcel.writeString(group)
        parcel.writeInt(state)
        parcel.writeString(id)
        parcel.writeInt(isMainThread.toInt())
        parcel.writeInt(isAffected.toInt())
        // The stack trace is parcelled as a JSON string
        parcel.writeString(
            Json.encodeToString(ListSerializer(StackTraceElementParcelSerializer), stackTrace)
        )
    }

    /**
     * A null string read back becomes an empty string, and a missing stack-trace string becomes an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString() ?: "",
        priority = parcel.readInt(),
        group = parcel.readString() ?: "",
        state = parcel.readInt(),
        id = parcel.readString() ?: "",
        isMainThread = parcel.readInt().toBoolean(),
        isAffected = parcel.readInt().toBoolean(),
        stackTrace = parcel.readString()?.let {
            Json.decodeFromString(
                ListSerializer(StackTraceElementParcelSerializer),
                it
            )
        } ?: listOf(),
    )

    companion object CREATOR : Parcelable.Creator<ThreadSnapshot> {
        // The group becomes its name, or an empty string when the thread has no group, and the
        // state becomes its enum ordinal, so RUNNABLE is stored as 1; a null stack trace becomes
        // an empty list.
        fun create(
            thread: Thread,
            stackTrace: Array<StackTraceElement>?,
            isMainThread: Boolean = false,
            isAffected: Boolean = false
        ): ThreadSnapshot = ThreadSnapshot(
            name = thread.name,
            priority = thread.priority,
            group = thread.threadGroup?.name ?: "",
            state = thread.state.ordinal,
            id = thread.id.toString(),
            isMainThread = isMainThread,
            isAffected = isAffected,
            stackTrace = stackTrace?.toCollection(ArrayList()) ?: listOf()
        )

        override fun createFromParcel(parcel: Parcel) = ThreadSnapshot(parcel)

        // Returns an all-null array of the requested size.
        override fun newArray(size: Int) = arrayOfNulls<ThreadSnapshot?>(size)
    }
}
