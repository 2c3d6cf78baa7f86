/*
 * IllegalStateException for absent merchant data; the shared instance keeps one stack trace from
 * class initialization.
 */
package app.payment;

public final class MerchantDataMissingException extends IllegalStateException {

    public static final MerchantDataMissingException instance = new MerchantDataMissingException("Merchant Data is null");

    public MerchantDataMissingException(String message) {
        super(message);
    }
}
