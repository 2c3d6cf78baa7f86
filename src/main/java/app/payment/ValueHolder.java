/*
 * SdkBaseState carrying one arbitrary value, fixed at construction and read directly.
 */
package app.payment;

public final class ValueHolder extends SdkBaseState {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
