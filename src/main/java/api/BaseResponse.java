package api;

/**
 * A server answer reduced to its error code.
 */
public class BaseResponse {

    public final int ecode;

    public BaseResponse(int ecode) {
        this.ecode = ecode;
    }
}
