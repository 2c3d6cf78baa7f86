/*
 * BlockMode built from a FraudMonCheckResult; the shared EMPTY_RESULT passes a null result to the
 * superclass.
 */
package app.payment;

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult;

public final class FraudMonEmptyResult extends BlockMode {
    public static final FraudMonEmptyResult EMPTY_RESULT = new FraudMonEmptyResult(null, 1);

    public FraudMonEmptyResult(FraudMonCheckResult result, int i) {
        super(result);
    }
}
