/*
 * Stateless marker event: every instance equals every other, hashCode is the constant 1 to match,
 * and toString reports a fixed value of true.
 */
package app.payment;

public final class CompoundWalletEnabled implements SdkMarker {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompoundWalletEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "CompoundWalletEnabledProcessParameter(value=true)";
    }
}
