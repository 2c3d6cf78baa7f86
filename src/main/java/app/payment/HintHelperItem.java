/*
 * An immutable pair of a priority and a PaymentListener named text. Equality, hashing and the
 * string form all use both fields.
 */
package app.payment;

public final class HintHelperItem {

    public final int priority;

    public final PaymentListener text;

    public HintHelperItem(int priority, PaymentListener text) {
        this.priority = priority;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a HintHelperItem
        // with the same priority and a text that is equal by equals. A null text makes equals and
        // hashCode throw.
        if (this != obj) {
            boolean equal = false;
            if (!(obj instanceof HintHelperItem)) {
                return false;
            }
            HintHelperItem hintHelperItem = (HintHelperItem) obj;
            if (this.priority == hintHelperItem.priority && this.text.equals(hintHelperItem.text)) {
                equal = true;
            }
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, priority 2 gives text.hashCode() + 62. Equal items hash alike because both
        // fields take part.
        return this.text.hashCode() + (this.priority * 31);
    }

    @Override
    public final String toString() {
        return "HintHelperItem(priority=" + this.priority + ", text=" + this.text + ")";
    }
}
