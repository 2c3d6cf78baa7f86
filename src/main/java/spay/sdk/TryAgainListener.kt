/*
 * Wraps an optional suspend callback as a Parcelable whose writeToParcel writes no data; instances
 * are rebuilt through TryAgainListenerCreator.
 */
package spay.sdk

import android.os.Parcel
import android.os.Parcelable
import app.payment.TryAgainListenerCreator

public class TryAgainListener : Parcelable {
    public constructor() {
        listener = null
    }

    public constructor(listener: (suspend () -> Unit)?) {
        this.listener = listener
    }

    /**
     * Null when built with the no-argument constructor.
     */
    @JvmField
    public val listener: (suspend () -> Unit)?

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TryAgainListener> = TryAgainListenerCreator()
    }
}
