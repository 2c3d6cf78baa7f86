/*
 * A marker interface that adds nothing to HintBase.
 */
package app.payment;

public interface HintHolder extends HintBase {}
