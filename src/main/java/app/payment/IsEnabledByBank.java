/*
 * Immutable view state holding whether the bank enables the feature; BnplFeatureHandlerImpl copies
 * the flag when it receives one. Equality compares only the flag, and hashCode yields 1 for true
 * and 0 for false, so equal values hash alike.
 */
package app.payment;

public final class IsEnabledByBank extends BaseViewState {

    public final boolean enabled;

    public IsEnabledByBank(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsEnabledByBank)) {
            return false;
        }
        IsEnabledByBank that = (IsEnabledByBank) other;
        return this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        int result = this.enabled ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public final String toString() {
        return "IsEnabledByBank(value=" + enabled + ')';
    }
}
