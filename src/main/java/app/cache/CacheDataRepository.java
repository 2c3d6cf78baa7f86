/*
 * Keeps one string per int key as a UTF-8 file in a fixed subdirectory of the app files directory,
 * naming each file with TaskRunner.fileName. Every file check, read, write and delete runs under
 * one static lock. Errors never leave these methods, and hasData is the only one that does not log
 * them with Log.w. On error, save and clear return nothing, hasData returns false, and loadData
 * returns null after clearing keys 1 and 4.
 */
package app.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

import kotlin.Unit;

import tasks.TaskRunner;

import kotlin.text.StringsKt;


import kotlin.Result;
import kotlin.ResultKt;

public final class CacheDataRepository {

    /**
     * Static, so every instance in the process serializes file access on the same monitor.
     */
    public static final Object lock = new Object();

    public final Context context;

    public CacheDataRepository(Context context) {
        this.context = context;
    }

    public final void saveData(int key, String value) {
        // Values for which isBlank is true are never written; the existing file is deleted instead.
        if (value == null || StringsKt.isBlank(value)) {
            clearData(key);
        } else {
            Object result;
            try {
                synchronized (lock) {
                    // mkdirs runs on each call so a deleted directory is recreated; writeText
                    // replaces the whole file.
                    File cachedFile = new File(this.context.getFilesDir(), "sbp_sdk");
                    cachedFile.mkdirs();
                    FilesKt.writeText(new File(cachedFile, TaskRunner.fileName(key)), value, StandardCharsets.UTF_8);
                    result = Unit.INSTANCE;
                }
            } catch (Throwable t) {
                result = ResultKt.createFailure(t);
            }
            Throwable it = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (it != null) {
                Log.w("CacheDataRepository", "Failed to cache data: ".concat(TaskRunner.fileName(key)), it);
            }
        }
    }

    public final boolean hasData(int key) {
        Object result;
        try {
            boolean exists;
            synchronized (lock) {
                File cachedFile = new File(this.context.getFilesDir(), "sbp_sdk");
                cachedFile.mkdirs();
                File file = new File(cachedFile, TaskRunner.fileName(key));
                // A zero-length file counts as absent here, though loadData would still read it
                // and return an empty string.
                exists = file.exists() && file.isFile() && file.length() > 0L;
            }
            result = exists;
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    public final String loadData(int key) {
        Object data;
        try {
            // Only the existence check and the read are under the lock; building the path and
            // mkdirs are not.
            File cachedFile = new File(this.context.getFilesDir(), "sbp_sdk");
            cachedFile.mkdirs();
            File file = new File(cachedFile, TaskRunner.fileName(key));
            String value = null;
            synchronized (lock) {
                if (file.exists() && file.isFile()) {
                    value = FilesKt.readText(file, StandardCharsets.UTF_8);
                }
            }
            data = value;
        } catch (Throwable t) {
            data = ResultKt.createFailure(t);
        }
        Throwable error = (data instanceof Result.Failure ? ((Result.Failure) data).exception : null);
        if (error != null) {
            Log.w("CacheDataRepository", "Failed to get cached data: ".concat(TaskRunner.fileName(key)), error);
            // A failed read drops the cached entries for keys 1 and 4
            clearData(1);
            clearData(4);
        }
        // Without an error, null here means the file was missing or not a regular file.
        return (String) (data instanceof Result.Failure
                ? null
                : data);
    }

    public final void clearData(int key) {
        Object result;
        try {
            boolean deleted;
            synchronized (lock) {
                File cachedFile = new File(this.context.getFilesDir(), "sbp_sdk");
                cachedFile.mkdirs();
                // delete returns false for a missing file; that is not an error and is not logged.
                deleted = new File(cachedFile, TaskRunner.fileName(key)).delete();
            }
            result = deleted;
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            Log.w("CacheDataRepository", "Failed to clear cached data: ".concat(TaskRunner.fileName(key)), error);
        }
    }
}
