/*
 * Builds, on each invoke, the storage object picked by kind: private preferences named "prefs" for
 * 0, encrypted preferences for 1, the app cache directory for 2 and 3, and a second private
 * preferences file for any other kind. As a Function0 it lets a caller put off creation until
 * invoke runs; each call builds anew and nothing is kept in fields. Any throwable, checked or not,
 * leaves invoke unchanged through rethrow.
 */
package app.data2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import app.graphics.BitmapConfigs;

import java.io.File;

// Lazily creates the preferences and cache directory chosen by kind.
public final class PreferencesFactory2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return this.context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                case 1:
                    // Uses a master key from MasterKeys with the AES256-GCM spec; pref keys are
                    // encrypted with AES256-SIV and values with AES256-GCM. Key store errors can
                    // be checked exceptions, which the catch below passes on.
                    return EncryptedSharedPreferences.create("clickstream_prefs_db",
                            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                            this.context,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                case 2: {
                    Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                    File cacheDir = this.context.getCacheDir();
                    // getCacheDir can return null; throwing IllegalStateException here keeps a
                    // null File from reaching callers.
                    if (cacheDir == null) {
                        throw new IllegalStateException("cacheDir == null");
                    }
                    // mkdirs returns false when the directory already exists, so its result is not
                    // checked and the directory is returned either way.
                    cacheDir.mkdirs();
                    return cacheDir;
                }
                case 3: {
                    Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                    File cacheDir = this.context.getCacheDir();
                    if (cacheDir == null) {
                        throw new IllegalStateException("cacheDir == null");
                    }
                    // Kind 3 repeats kind 2 step for step, so both yield the same cache directory.
                    cacheDir.mkdirs();
                    return cacheDir;
                }
                default:
                    return this.context.getSharedPreferences("device_static_id_provider_prefs", Context.MODE_PRIVATE);
            }
        } catch (Throwable thrown) {
            // Declared as throwing a RuntimeException, so checked exceptions from the key store
            // pass through without a throws clause on invoke.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the key store without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Argument order is context then kind; both fields are final, so one instance yields the same
     * kind of object on every call.
     */
    public PreferencesFactory2(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
