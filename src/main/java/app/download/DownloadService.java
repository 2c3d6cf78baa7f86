/*
 * Retrofit endpoint that GETs an absolute URL and streams the response body instead of buffering
 * all of it in memory.
 */
package app.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
  @GET
  @Streaming
  Call<ResponseBody> downloadFile(@Url String fullUrl);
}
