package app.net;

import app.annotations.Ignored;
import app.annotations.Query;
import app.annotations.Tag;
import coroutines.Continuation2;
import http.CollectionException;

public interface ETagApi {
    @Tag
    Object fetchResource(@Ignored String url, @Query("If-None-Match") String eTag, Continuation2<? super CollectionException<String>> continuation);

    @Tag
    Object fetchResourceConditional(@Ignored String url, @Query("If-None-Match") String eTag, Continuation2<? super CollectionException<String>> continuation);
}
