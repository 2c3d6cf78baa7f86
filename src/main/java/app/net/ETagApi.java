package app.net;

import app.annotations.Ignored;
import app.annotations.Query;
import app.annotations.Tag;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface ETagApi {
    @Tag
    Object fetchResource(@Ignored String url, @Query("If-None-Match") String eTag, Continuation<? super Response<String>> continuation);

    @Tag
    Object fetchResourceConditional(@Ignored String url, @Query("If-None-Match") String eTag, Continuation<? super Response<String>> continuation);
}
