package parcel

import android.os.Parcel
import android.os.Parcelable

object ParcelListHelper {
    /**
     * Reads count items from parcel with creator, appends them to list and returns the index that
     * follows them.
     */
    @JvmStatic
    fun <T> addFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, count: Int): Int {
        repeat(count) { list.add(creator.createFromParcel(parcel)) }
        return index + count
    }
}
