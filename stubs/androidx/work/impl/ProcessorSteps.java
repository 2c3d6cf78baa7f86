/*
 * Stand-in for WorkManager Processor's private completion step (R8 Processor.c, merged into
 * androidx.car.app.utils.SwitchRunnable kind 7): once a worker's future is done, the processor's
 * private onExecuted(wrapper, needsReschedule) runs; a failed or interrupted future asks for a
 * reschedule. Processor keeps onExecuted private, so it is reached by reflection.
 */
package androidx.work.impl;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;

public final class ProcessorSteps {
    private ProcessorSteps() {
    }

    public static void c(Processor processor, ListenableFuture<Boolean> future, WorkerWrapper wrapper) {
        boolean needsReschedule;
        try {
            needsReschedule = future.get();
        } catch (InterruptedException | ExecutionException e) {
            needsReschedule = true;
        }
        try {
            Method onExecuted = Processor.class.getDeclaredMethod("onExecuted", WorkerWrapper.class, boolean.class);
            onExecuted.setAccessible(true);
            onExecuted.invoke(processor, wrapper, needsReschedule);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
