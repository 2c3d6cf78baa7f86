/*
 * Retrofit service with two identical suspending GET calls to a caller-given URL; each sends the
 * ETag as If-None-Match and returns the body as a String Response.
 */
package app.net;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface ETagApi {
    @GET
    Object fetchResource(@Url String url, @Header("If-None-Match") String eTag, Continuation<? super Response<String>> continuation);

    @GET
    Object fetchResourceConditional(@Url String url, @Header("If-None-Match") String eTag, Continuation<? super Response<String>> continuation);
}
