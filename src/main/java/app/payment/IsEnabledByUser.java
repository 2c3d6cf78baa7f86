package app.payment;

/**
 * User-side BNPL flag: whether the user chose to pay in parts; BnplFeatureHandlerImpl copies
 * enabled into isBnplEnabledByUser.
 */
public final class IsEnabledByUser extends BaseViewState {

    public final boolean enabled;

    public IsEnabledByUser(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsEnabledByUser)) {
            return false;
        }
        return this.enabled == ((IsEnabledByUser) other).enabled;
    }

    @Override
    public final int hashCode() {
        return this.enabled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "IsEnabledByUser(value=" + this.enabled + ")";
    }
}
