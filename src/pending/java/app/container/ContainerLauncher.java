/*
 * Shows an SDK container for a given config. It cancels any earlier callback job, launches a new
 * one in a shared scope on the default dispatcher, then finds an Activity from the current tracked
 * one or the app context. If an Activity exists, it switches to AppContext to run
 * ShowDialogCoroutine variant 1; the suspend result is passed up so the caller suspends when that
 * switch does.
 */
package app.container;

import android.app.Activity;
import android.content.Context;

import app.continuations2.DispatchersHolder;
import app.imaging.SdkBase;

import callbacks.ContainerCallback;

import config.ContainerConfig;

import app.lifecycle.AppContainer;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherRegistry;
import coroutines.JobHandle;

import dispatch.AppContext;
import dispatch.LauncherScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

import scheduling.BackgroundDispatcher;
import scheduling.DefaultDispatcher;

public abstract class ContainerLauncher {
    public static JobHandle job;
    public static final LauncherScope scope;

    static {
        BackgroundDispatcher coroutineContext = DispatcherRegistry.context;
        // The scope combines the default dispatcher with its own job, and every launch from this
        // class and ShowDialogCoroutine runs in it.
        scope = CoroutineLauncher.scope(DefaultDispatcher.instance.plus(CoroutineLauncher.createJob()));
    }

    public static final Object showContainer(final ContainerConfig containerConfig, ContinuationImpl continuationImpl) {
        // A null config returns at once, before any job is cancelled or launched.
        if (containerConfig == null) {
            return Unit.INSTANCE;
        }
        final ContainerCallback containerCallback = new ContainerCallback(containerConfig, 1);
        // Only one pending container job is kept; the previous one is cancelled
        Job job2 = job;
        if (job2 != null) {
            job2.cancel(null);
        }
        job = CoroutineLauncher.launch(scope, null, null, new CallbackCoroutine(containerCallback, null, 1), 3);
        DispatchersHolder dispatchersHolder = DispatchersHolder.instance;
        SdkBase.getLifecycleTracker();
        // The tracked current activity is preferred; the app context is used only when it is
        // itself an Activity.
        Activity activity = (Activity) DispatchersHolder.current.activity;
        if (activity == null) {
            Context context = AppContainer.instance.getContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
        }
        // With no Activity the callback job still runs, but no dialog is attempted.
        if (activity == null) {
            return Unit.INSTANCE;
        }
        BackgroundDispatcher coroutineContext = DispatcherRegistry.context;
        Object objWithContext = CoroutineLauncher.withContext(AppContext.instance, new ShowDialogCoroutine(activity, containerConfig, null, 1), continuationImpl);
        // COROUTINE_SUSPENDED must be returned unchanged so the coroutine machinery resumes this
        // call later instead of treating it as finished.
        if (objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objWithContext;
        }
        return Unit.INSTANCE;
    }
}
