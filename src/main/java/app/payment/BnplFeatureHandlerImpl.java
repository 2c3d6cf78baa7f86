package app.payment;

/**
 * @property isBnplEnabledByMerch is BNPL enabled by merchant
 * @property isBnplEnabledByConfig is BNPL enabled by feature config, always true
 * @property isBnplEnabledByBank is BNPL enabled by bank
 * @property isBnplEnabledByUser is BNPL enabled by user
 */
public final class BnplFeatureHandlerImpl implements BnplFeatureHandler {
    /**
     * All flags start false, so every query answers false until matching events arrive.
     */
    public boolean isBnplEnabledByMerch;
    public boolean isBnplEnabledByBank;
    public boolean isBnplEnabledByUser;

    @Override
    public final void onFeatureEvent(SdkMarker event) {
        // Events that are not BaseViewState, or are an unrecognised kind, change nothing.
        BaseViewState state = event instanceof BaseViewState ? (BaseViewState) event : null;
        if (state == null) {
            return;
        }

        if (state instanceof IsEnabledByBank) {
            isBnplEnabledByBank = ((IsEnabledByBank) state).enabled;
        } else if (state instanceof IsEnabledByMerchant) {
            isBnplEnabledByMerch = ((IsEnabledByMerchant) state).enabled;
        } else if (state instanceof IsEnabledByUser) {
            isBnplEnabledByUser = ((IsEnabledByUser) state).enabled;
        }
    }

    @Override
    public final Object isFeatureEnabled(ScreenAction context) {
        PaymentAuthMode domainCtx = context instanceof PaymentAuthMode ? (PaymentAuthMode) context : null;

        // Contexts other than PaymentAuthMode are rejected, with their string form in the message.
        if (domainCtx == null) {
            throw new UnsupportedContextException(String.valueOf(context));
        }

        // Ordinal 0 needs both the merchant and bank flags true; ordinal 1 reads only the user
        // flag; any other ordinal throws. For example, merchant true and bank false gives false
        // for ordinal 0.
        int ordinal = domainCtx.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return isBnplEnabledByUser;
        }
        return isBnplEnabledByMerch && isBnplEnabledByBank;
    }

    @Override
    public final String toString() {
        // The config flag has no field and is always printed as true.
        return new StringBuilder("BnplFeatureHandlerImpl(isBnplEnabledByMerch=").append(isBnplEnabledByMerch)
                .append(", isBnplEnabledByConfig=true, isBnplEnabledByBank=").append(isBnplEnabledByBank)
                .append(", isBnplEnabledByUser=").append(isBnplEnabledByUser)
                .append(")").toString();
    }
}
