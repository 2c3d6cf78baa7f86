/*
 * Stand-in for Google Pay's com.google.android.gms.wallet.PaymentData (play-services-wallet is not
 * served here). Google Pay is never ready in this build, so no result intent carries payment data.
 */
package com.google.android.gms.wallet;

import android.content.Intent;
import androidx.annotation.Nullable;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    @Nullable
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public String toJson() {
        return json;
    }
}
