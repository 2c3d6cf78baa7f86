/*
 * Downloads a URL into a local file through Retrofit and OkHttp, and removes the matching
 * saved-file database record when a download does not succeed. downloadToFile runs the request
 * synchronously, hands the body stream to writeStreamToFile, and returns the file's absolute path
 * on success. On an HTTP error, a missing body or an exception, it deletes any existing output
 * file, calls removeCacheEntry and returns null.
 */
package app.download;

import androidx.room.support.StringArgQuery;
import androidx.room.util.DBUtil;

import app.audio.DescriptorFactory;
import savedfiles.SavedFileDao;
import app.db.insert.SavedFileEntity;
import app.di2.AppLogger;
import app.lifecycle.AppContainer;

import io.jaldafen.android.data.db.CarrotSdkDB;
import io.jaldafen.android.data.db.CarrotSdkDB_Impl;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class FileDownloader {

    public final Retrofit retrofit;

    /**
     * Builds one Retrofit instance for base URL u with an OkHttp client that retries failed
     * connections and waits up to 15 seconds to connect. Retrofit's baseUrl rejects a URL whose
     * path does not end in a slash.
     */
    public FileDownloader(String u) {
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(u);
        builder.client(Objects.requireNonNull(b.build(), "client == null"));
        this.retrofit = builder.build();
    }

    public static void removeCacheEntry(String url) {
        CarrotSdkDB db = app.lifecycle.SdkStoresKt.database(AppContainer.instance);
        // Records are keyed by the full URL, so the relative url gets a fixed host prefix before
        // the lookup. Nothing happens if no record matches.
        SavedFileEntity entry = db.savedFileDao().findByUrl("https://files.sdk.example/".concat(url));
        if (entry != null) {
            SavedFileDao dao = db.savedFileDao();
            String storedPath = entry.url;
            // Runs a StringArgQuery built from the stored record's url as a blocking operation on
            // the DAO's database.
            DBUtil.performBlocking((CarrotSdkDB_Impl) dao.database, false, true, new StringArgQuery(storedPath, 3));
        }
    }

    /**
     * Copies source into output in 8 KiB chunks and creates any missing parent directories. An
     * existing file is overwritten from the start. IOExceptions are logged here and rethrown as
     * UncheckedIOException.
     */
    public static void writeStreamToFile(File output, InputStream source) {
        try {
            File parentDir = output.getParentFile();
            // The result of mkdirs is not checked; if it fails, createNewFile below throws an
            // IOException, which is logged and wrapped like any other.
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            // If the file cannot be created, the failure is logged and the copy ends without
            // writing anything, with an exception to the caller.
            if (!output.exists()) {
                boolean created = output.createNewFile();
                if (!created) {
                    DescriptorFactory.logMessage("DownloadAPI", "File not saved: " + output.getAbsolutePath());
                    throw new IOException("File not saved: " + output.getAbsolutePath());
                }
            }
            try {
                try (FileOutputStream sink = new FileOutputStream(output)) {
                    byte[] buf = new byte[8192];
                    while (true) {
                        // read returns -1 only at the end of the stream; a read of zero bytes
                        // writes nothing and the loop continues.
                        int read = source.read(buf);
                        if (read == -1) {
                            break;
                        }
                        sink.write(buf, 0, read);
                    }
                    sink.flush();
                }
            } finally {
                // Closing source in finally means the caller's stream is closed here even when
                // opening or writing the output fails.
                source.close();
            }
        } catch (IOException e) {
            AppLogger.error("DownloadAPI", e.toString(), e);
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Example: a 200 response whose body streams in fully returns output's absolute path, while a
     * 404 deletes any existing output, clears the record for url and returns null.
     */
    public final String downloadToFile(File output, String url) {
        try {
            // A new service proxy is created on each call, and execute() blocks the calling
            // thread, so on Android this needs a background thread.
            Response<ResponseBody> execute = ((DownloadService) this.retrofit.create(DownloadService.class)).downloadFile(url).execute();
            if (execute.raw().isSuccessful()) {
                ResponseBody body = execute.body();
                // A successful response without a body is handled like a failed one.
                if (body == null) {
                    if (output.exists()) {
                        output.delete();
                    }
                    removeCacheEntry(url);
                    return null;
                }
                try (InputStream stream = body.byteStream()) {
                    writeStreamToFile(output, stream);
                }
                return output.getAbsolutePath();
            } else if (output.exists()) {
                output.delete();
                removeCacheEntry(url);
                return null;
            } else {
                removeCacheEntry(url);
                return null;
            }
        } catch (Exception e) {
            // Also catches the UncheckedIOException thrown by writeStreamToFile, as well as
            // network errors thrown by execute.
            DescriptorFactory.logMessage("DownloadAPI", e.toString());
            if (output.exists()) {
                output.delete();
            }
            removeCacheEntry(url);
            return null;
        }
    }
}
