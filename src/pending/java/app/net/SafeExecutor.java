/*
 * Static crash-guard helpers. One sets a CrashHandler as the process-wide default uncaught
 * exception handler. The other two run a block and log whatever it throws, with the caller's
 * label, instead of rethrowing it.
 */
package app.net;

import app.di2.AppLogger;
import crash.CrashHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SafeExecutor {
    public static final AtomicBoolean handlerInstalled = new AtomicBoolean(false);

    // Installs the crash handler at most once, wrapping the previous default handler.
    public static final void installCrashHandler() {
        // compareAndSet lets exactly one caller across all threads through. Every later call
        // returns at once, even if the first caller has not finished installing.
        if (!handlerInstalled.compareAndSet(false, true)) {
            return;
        }
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previousHandler, 1));
    }

    // Returns Boolean.FALSE when the block throws.
    public static final Object callSwallowing(String label, Callable block) {
        // The result is either the block's own value or Boolean.FALSE, so a caller that casts the
        // result must allow for both.
        Boolean fallback = Boolean.FALSE;
        // Catching Throwable means Errors and checked or runtime exceptions are all logged and
        // swallowed alike.
        try {
            return block.call();
        } catch (Throwable throwable) {
            AppLogger.error("CarrotSDK-Crash", "[" + label + "] swallowed", throwable);
            return fallback;
        }
    }

    public static final void runSwallowing(String label, Runnable block) {
        try {
            block.run();
        } catch (Throwable throwable) {
            AppLogger.error("CarrotSDK-Crash", "[" + label + "] swallowed", throwable);
        }
    }
}
