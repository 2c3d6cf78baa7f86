/*
 * Response type that carries only an error code, passed straight to BaseResponse.
 */
package app.device;

import api.BaseResponse;

public final class ApiListResponse extends BaseResponse {

    public ApiListResponse(int ecode) {
        super(ecode);
    }
}
