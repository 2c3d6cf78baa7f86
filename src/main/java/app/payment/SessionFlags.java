/*
 * Holds five session flags, all false at start, plus the given Context; resetFlags clears some of
 * them according to the reset type.
 */
package app.payment;

import android.content.Context;

public final class SessionFlags {
    public final Context context;
    public boolean cardFlag = false;
    public boolean otpFlag = false;
    public boolean nfcFlag = false;
    public boolean pinFlag = false;
    public boolean bnplFlag = false;

    public SessionFlags(Context context, ConfigSet configSet) {
        this.context = context;
    }

    public final void resetFlags(ResetType reset) {
        // Ordinals 0 to 3 clear card, OTP, PIN and NFC respectively, 4 clears those four together,
        // and any other ordinal changes nothing; no branch clears bnplFlag.
        int ordinal = reset.ordinal();
        if (ordinal == 0) {
            this.cardFlag = false;
        } else if (ordinal == 1) {
            this.otpFlag = false;
        } else if (ordinal == 2) {
            this.pinFlag = false;
        } else if (ordinal == 3) {
            this.nfcFlag = false;
        } else if (ordinal != 4) {
        } else {
            this.cardFlag = false;
            this.otpFlag = false;
            this.pinFlag = false;
            this.nfcFlag = false;
        }
    }
}
