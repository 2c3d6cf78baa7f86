/*
 * Rebuilds TryAgainListener from a parcel without reading any data from it, so each restored
 * listener is a new default instance.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import spay.sdk.TryAgainListener

class TryAgainListenerCreator : Parcelable.Creator<TryAgainListener> {
    override fun createFromParcel(parcel: Parcel): TryAgainListener {
        return TryAgainListener()
    }

    override fun newArray(size: Int): Array<TryAgainListener?> {
        return arrayOfNulls(size)
    }
}
