/*
 * Holds the single result of a Lottie loading job and delivers it to success and failure
 * listeners. The job either runs on the calling thread inside the constructor or is submitted to a
 * shared cached thread pool through ListenableFutureTask, which calls setResult when done.
 * setResult stores the result and posts a SwitchRunnable to the main looper. Listeners added after
 * a result exists are called at once with it, so late subscribers still see the outcome.
 */
package app.lottie;

import android.os.Handler;
import android.os.Looper;

import app.checkout.SwitchRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.utils.Logger;

public final class LottieTask {
    /**
     * Shared by all tasks; a cached pool creates threads on demand and reuses idle ones.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public final LinkedHashSet successListeners;
    public final LinkedHashSet failureListeners;
    public final Handler mainHandler;
    /**
     * Volatile because a worker thread writes it while listener registration reads it on other
     * threads; null until setResult runs.
     */
    public volatile LottieResult value;

    public LottieTask(Callable<LottieResult> callable, boolean synchronous) {
        this.successListeners = new LinkedHashSet(1);
        this.failureListeners = new LinkedHashSet(1);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.value = null;
        // Synchronous mode runs the callable here, so the result is set before the constructor
        // returns, and any Throwable becomes a failure result.
        if (synchronous) {
            try {
                setResult((LottieResult) callable.call());
                return;
            } catch (Throwable error) {
                setResult(new LottieResult(error));
                return;
            }
        }
        EXECUTOR.execute(new ListenableFutureTask(this, callable));
    }

    public final synchronized void addFailureListener(LottieListener listener) {
        Throwable error;
        LottieResult lottieResult = this.value;
        // If a failed result already exists, the new listener gets the error immediately and is
        // still kept in the set.
        if (!(lottieResult == null || (error = lottieResult.getException()) == null)) {
            listener.onResult(error);
        }
        this.failureListeners.add(listener);
    }

    public final synchronized void addSuccessListener(LottieListener listener) {
        Object result;
        LottieResult lottieResult = this.value;
        // A result whose value is null, such as a failure result, is not reported to a new success
        // listener.
        if (!(lottieResult == null || (result = lottieResult.getValue()) == null)) {
            listener.onResult(result);
        }
        this.successListeners.add(listener);
    }

    public final synchronized void notifyFailureListeners(Throwable error) {
        // Iterating a copy lets a listener remove itself during onResult without a
        // ConcurrentModificationException on the set.
        ArrayList listeners = new ArrayList(this.failureListeners);
        // With no failure listener the error is only logged, not thrown.
        if (listeners.isEmpty()) {
            Logger.error("Lottie encountered an error but no failure listener was added:", error);
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((LottieListener) it.next()).onResult(error);
        }
    }

    public final synchronized void removeFailureListener(LottieListener viewListener) {
        this.failureListeners.remove(viewListener);
    }

    public final void setResult(LottieResult lottieResult) {
        if (this.value == null) {
            this.value = lottieResult;
            // Notification is deferred to the main thread by posting a SwitchRunnable bound to
            // this task instead of running on the caller's thread.
            this.mainHandler.post(new SwitchRunnable(this, 21));
            return;
        }
        // A second call throws, so each task reports one result.
        throw new IllegalStateException("A task may only be set once.");
    }
}
