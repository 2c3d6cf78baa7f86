/*
 * View state holding one boolean; equals, hashCode and toString all derive from that flag alone,
 * so two instances with the same flag are interchangeable.
 */
package app.payment;

public final class IsEnabledByMerchant extends BaseViewState {
    public final boolean enabled;

    public IsEnabledByMerchant(boolean value) {
        this.enabled = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsEnabledByMerchant)) {
            return false;
        }
        return this.enabled == ((IsEnabledByMerchant) other).enabled;
    }

    @Override
    public final int hashCode() {
        boolean value = this.enabled;
        if (value) {
            return 1;
        }
        // Reached only when the flag is false, so this returns 0; true returns 1 above.
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "IsEnabledByMerchant(value=" + this.enabled + ")";
    }
}
