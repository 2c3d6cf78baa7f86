package app.payment;

/**
 * Declares no members; implementing it adds nothing beyond the type.
 */
public interface BnplTag {
}
