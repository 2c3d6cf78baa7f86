/*
 * Looks up the setRemoveOnCancelPolicy(boolean) method of ScheduledThreadPoolExecutor once, at
 * class load, through reflection, and keeps it in a shared static field.
 */
package app.coroutines.concurrent;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorPolicy {
    public static final Method removeOnCancelMethod;

    static {
        Method lookupMethod = null;
        // Any failure during the lookup is swallowed and leaves the field null, so callers must
        // check for null before invoking it.
        try {
            Method declaredMethod = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
            lookupMethod = declaredMethod;
        } catch (Throwable ignored) {
        }
        removeOnCancelMethod = lookupMethod;
    }
}
