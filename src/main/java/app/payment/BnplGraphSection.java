/*
 * Value object that wraps one boolean; its equality, hash and text form come from that flag alone.
 */
package app.payment;

public final class BnplGraphSection {
    public final boolean isCurrentPayment;

    public BnplGraphSection(boolean z) {
        this.isCurrentPayment = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BnplGraphSection) && this.isCurrentPayment == ((BnplGraphSection) obj).isCurrentPayment;
    }

    @Override
    public final int hashCode() {
        boolean z = this.isCurrentPayment;
        // The hash is 1 for true and 0 for false, so equal sections always hash alike.
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "BnplGraphSection(isCurrentPayment=" + this.isCurrentPayment + ")";
    }
}
