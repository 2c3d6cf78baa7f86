/*
 * Maps each SPayStage ordinal to a small case number for switch statements: Prod is 1,
 * SandBoxWithoutBankApp is 2, SandboxRealBankApp is 3, and any other ordinal stays 0.
 */
package app.payment;

import spay.sdk.api.SPayStage;

public abstract class SPayStageMapping {
    public static final int[] $SwitchMap$spay$sdk$api$SPayStage;

    static {
        // Each entry is set in its own try block. A constant missing at runtime throws
        // NoSuchFieldError, which only leaves that slot at 0 instead of failing class
        // initialization.
        int[] is = new int[SPayStage.values().length];
        try {
            is[SPayStage.Prod.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SPayStage.SandBoxWithoutBankApp.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SPayStage.SandboxRealBankApp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$spay$sdk$api$SPayStage = is;
    }
}
