/*
 * Runs a one-time startup that wraps the Context in a ContextInitializer and publishes it into
 * InitializerHolder. It fails if another initializer was already set.
 */
package startup;

import android.content.Context;

import initialization.InitializerHolder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AppInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static void initialize(Context context) {
        // Only the first call goes on. The flag is set before the checks, so even a call that
        // throws stops every later call here.
        if (initialized.getAndSet(true)) {
            return;
        }
        ContextInitializer contextInitializer = new ContextInitializer(context);
        if (InitializerHolder.initialized.get()) {
            throw new IllegalStateException("Already initialized");
        }
        AtomicReference initializerRef = InitializerHolder.initializer;
        // Publish the initializer only while no other one has been set
        do {
            // The loop repeats only while the holder still reads null after a failed
            // compare-and-set; once a value is seen, it falls through to the exception.
            if (initializerRef.compareAndSet(null, contextInitializer)) {
                return;
            }
        } while (initializerRef.get() == null);
        throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
    }
}
