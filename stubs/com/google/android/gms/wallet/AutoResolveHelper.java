/*
 * Stand-in for Google Pay's com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet
 * is not served here). Google Pay is never ready in this build, so no payment sheet is shown and
 * no result carries a status.
 */
package com.google.android.gms.wallet;

import android.content.Intent;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Status;

public final class AutoResolveHelper {
    /** The result code the payment sheet returns on an error (as the library's). */
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    @Nullable
    public static Status getStatusFromIntent(@Nullable Intent data) {
        return null;
    }
}
