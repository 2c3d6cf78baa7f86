/*
 * Lazily creates one process-wide StorageManager, using double-checked locking on the volatile
 * instance field.
 */
package app.lottie;

import android.content.Context;

import lottie.storage.ContextHolder;
import lottie.storage.StorageManager;
import lottie.storage.StorageService;

public abstract class WorkManagerHolder {
    public static volatile StorageService serviceInstance;
    public static volatile StorageManager instance;

    public static StorageManager getInstance(Context context) {
        // The manager keeps the application context rather than the caller's context, so an
        // activity passed in is not retained.
        Context applicationContext = context.getApplicationContext();
        StorageManager manager = instance;
        if (manager == null) {
            synchronized (StorageManager.class) {
                // Read again under the lock so two threads racing past the first check build only
                // one manager.
                manager = instance;
                if (manager == null) {
                    manager = new StorageManager(new ContextHolder(applicationContext));
                    instance = manager;
                }
            }
        }
        return manager;
    }
}
