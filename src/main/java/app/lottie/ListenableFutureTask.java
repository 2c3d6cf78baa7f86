/*
 * Runs a Lottie result callable on an executor and, once finished, hands its outcome to the owning
 * LottieTask. done stores the value from get, or wraps an interrupt or execution failure into a
 * failure LottieResult; a cancelled task reports nothing.
 */
package app.lottie;

import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class ListenableFutureTask extends FutureTask<LottieResult> {
    public final LottieTask owner;

    public ListenableFutureTask(LottieTask lottieTask, Callable<LottieResult> callable) {
        super(callable);
        this.owner = lottieTask;
    }

    @Override
    public final void done() {
        LottieTask lottieTask = owner;
        if (!isCancelled()) {
            try {
                lottieTask.setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                lottieTask.setResult(new LottieResult(e));
            }
        }
    }
}
