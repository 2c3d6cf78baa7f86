/*
 * Response whose data field is exposed as a ResultValue; getResult returns null when data is
 * missing or of another type.
 */
package app.response;

import base.BaseResponse;

import results.ResultValue;

public final class ResultHolder extends BaseResponse {

    public ResultHolder(int kind, boolean flag) {
        super(kind, flag);
    }

    public final ResultValue getResult() {
        Object data = this.data;
        ResultValue result;
        if (data instanceof ResultValue) {
            result = (ResultValue) data;
        } else {
            result = null;
        }

        return result;
    }
}
