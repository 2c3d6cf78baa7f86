/*
 * Stores and reads clickstream analytics, crash and perfmon data by sending every call of this
 * class through one single-thread executor, so the tasks run one at a time in the order they are
 * submitted. Calls that need no answer are queued with executeTask and return at once. Saves that
 * must report a generated id, and all reads, go through submitTask and block the calling thread on
 * Future.get. A failed or interrupted blocking call is logged and the interrupt flag is set again.
 * The caller then gets null, or an id of 0, instead of an exception.
 */
package app.clickstream.db;

import app.checkout.SwitchRunnable;

import app.lottie.FetchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.analytics2.ClickstreamStore;
import app.clickstream.NamedThreadFactory;
import app.sdk.ActionRunnable;
import app.support2.MultiHelper;

import network.CrashRequestBean;
import network.EventRequestBean;
import network.PerfmonRequestBean;

import app.events.AnalyticsEventModel;

import platform.mobile.clickstream.models.crash.CrashEvent;
import platform.mobile.clickstream.models.event.AnalyticsData;
import platform.mobile.clickstream.models.meta.ClickstreamMeta;
import platform.mobile.clickstream.models.meta.ClickstreamProfile;

import logging.Logger2;
import app.process.AppStateReader;

public final class ClickstreamDbGateway implements ClickstreamStore {
    /**
     * Handed to tasks as the database access point; DbDeleteTask reads its tertiary field as a
     * CrashCleanupDao.
     */
    public final MultiHelper storage;
    /**
     * Single worker thread, so a write queued before a read has finished before that read starts.
     */
    public final ExecutorService executor;

    public ClickstreamDbGateway(MultiHelper storage) {
        ExecutorService executor;

        this.storage = storage;

        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
        this.executor = executor;
    }

    @Override
    public final void saveEvents(List list) {
        // Queues nothing when the list is empty by AppStateReader.isNotEmpty, so no task is
        // created for it.
        if (AppStateReader.isNotEmpty(list)) {
            // Each list-taking method passes DeleteStatement its own code, 0 through 8, and this
            // one passes 1; the call returns without waiting for the task to run.
            this.executeTask(new DeleteStatement(this, list, 1));
        }
    }

    @Override
    public final void trackEvent(AnalyticsData analyticsData) {
        Future future;
        Long l;
        Long l2;
        Throwable throwable;
        // Blocks until the worker has run this task and every task queued before it, because the
        // returned id must be written onto analyticsData before this method returns.
        future = this.submitTask(new androidx.media3.datasource.TaskCallable(6, this, analyticsData));
        try {
            l = (Long) future.get();
            l2 = l;
        } catch (java.lang.InterruptedException ex) {
            throwable = ex;
            Logger2.error("ClickstreamDBGateway", "Ошибка сохранения данных", throwable);
            Thread thread = Thread.currentThread();
            l2 = null;
            thread.interrupt();
        } catch (java.util.concurrent.ExecutionException ex) {
            throwable = ex;
            Logger2.error("ClickstreamDBGateway", "Ошибка сохранения данных", throwable);
            l2 = null;
        }
        // A result of 42L sets the id to 42, while a null result or either catch leaves it at 0.
        analyticsData.setSyntheticId(l2 != null ? l2.longValue() : 0L);
    }

    @Override
    public final List loadEvents(int n, ArrayList arrayList) {
        // queryEvents (0), loadEventBatch (1) and this method (2) share EventQueryCallable and
        // differ only in that code.
        Future future = this.submitTask(new EventQueryCallable(this, arrayList, n, 2));
        try {
            return (List) future.get();
        } catch (InterruptedException ex) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", ex);
            Thread.currentThread().interrupt();
            // Returns null rather than an empty list on failure, so callers must check for null.
            return null;
        } catch (ExecutionException ex) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", ex);
            return null;
        }
    }

    @Override
    public final void deleteEvents(List list) {
        if (AppStateReader.isNotEmpty(list)) {
            this.executeTask(new DeleteStatement(this, list, 5));
        }
    }

    @Override
    public final void reportCrash(CrashEvent crashReport) {
        Future future;
        Long l;
        Long l2;
        Throwable throwable;
        // Same blocking save pattern as trackEvent, with TaskCallable code 7; the id is written
        // onto the crash event.
        future = this.submitTask(new androidx.media3.datasource.TaskCallable(7, this, crashReport));
        try {
            l = (Long) future.get();
            l2 = l;
        } catch (java.lang.InterruptedException ex) {
            throwable = ex;
            Logger2.error("ClickstreamDBGateway", "Ошибка сохранения данных", throwable);
            Thread thread = Thread.currentThread();
            l2 = null;
            thread.interrupt();
        } catch (java.util.concurrent.ExecutionException ex) {
            throwable = ex;
            Logger2.error("ClickstreamDBGateway", "Ошибка сохранения данных", throwable);
            l2 = null;
        }
        crashReport.setSyntheticId(l2 != null ? l2.longValue() : 0L);
    }

    @Override
    public final List queryEvents(int n, ArrayList arrayList) {
        Future future = this.submitTask(new EventQueryCallable(this, arrayList, n, 0));
        try {
            return (List) future.get();
        } catch (InterruptedException ex) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", ex);
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException ex) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", ex);
            return null;
        }
    }

    @Override
    public final void markSent(List list) {
        if (AppStateReader.isNotEmpty(list)) {
            // Fire-and-forget like the other list mutators; code 3 is used only here.
            this.executeTask(new DeleteStatement(this, list, 3));
        }
    }

    @Override
    public final void markFailed(List list) {
        if (AppStateReader.isNotEmpty(list)) {
            this.executeTask(new DeleteStatement(this, list, 8));
        }
    }

    @Override
    public final void markPending(List list) {
        if (AppStateReader.isNotEmpty(list)) {
            this.executeTask(new DeleteStatement(this, list, 6));
        }
    }

    @Override
    public final void discardEvents(List list) {
        if (AppStateReader.isNotEmpty(list)) {
            this.executeTask(new DeleteStatement(this, list, 0));
        }
    }

    @Override
    public final List loadEventBatch(int n, ArrayList arrayList) {
        Future future = this.submitTask(new EventQueryCallable(this, arrayList, n, 1));
        try {
            return (List) future.get();
        } catch (InterruptedException ex) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", ex);
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException ex) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", ex);
            return null;
        }
    }

    @Override
    public final CrashRequestBean getSettings() {
        CrashRequestBean result = null;

        // Unlike the other reads, this callable gets storage itself rather than the gateway, with
        // code 4; submitTask then wraps it again with code 3.
        final Future future = submitTask(new androidx.work.impl.utils.ClickstreamTaskCallable(this.storage, 4));

        try {
            result = (CrashRequestBean) future.get();
        } catch (ExecutionException e) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", e);
        } catch (InterruptedException e) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", e);
            Thread.currentThread().interrupt();
        }

        // Stays null when the task failed or the thread was interrupted.
        return result;
    }

    @Override
    public final void setProfile(ClickstreamProfile profile) {
        // Returns before the write runs, but a later blocking read on this gateway still sees it,
        // because the single worker runs tasks in order.
        this.executeTask(new ActionRunnable(22, this, profile));
    }

    @Override
    public final void setSessionId(final long sessionId) {
        // Type 2 reaches the default branch of DbDeleteTask, which runs the DAO's
        // deleteMetaStatement with sessionId bound.
        executeTask(new DbDeleteTask(this, sessionId, 2));
    }

    @Override
    public final void setMeta(ClickstreamMeta meta) {
        this.executeTask(new ActionRunnable(21, this, meta));
    }

    @Override
    public final void flushEvents(List list) {
        if (AppStateReader.isNotEmpty(list)) {
            this.executeTask(new DeleteStatement(this, list, 7));
        }
    }

    @Override
    public final EventRequestBean getSender(int syncFlag) {
        EventRequestBean result;
        Future future;
        String tag;

        result = null;
        // FetchTask gets syncFlag with code 1; the result is null if the task fails.
        future = this.submitTask(new FetchTask(this, syncFlag, 1));
        try {
            result = (EventRequestBean) future.get();
        } catch (java.util.concurrent.ExecutionException ex) {
            tag = "ClickstreamDBGateway";
            Logger2.error(tag, "Ошибка получения данных из БД", ex);
        } catch (java.lang.InterruptedException ex) {
            tag = "ClickstreamDBGateway";
            Logger2.error(tag, "Ошибка получения данных из БД", ex);
            Thread.currentThread().interrupt();
        }
        return result;
    }

    @Override
    public final void setLastSync(long sessionTimestamp) {
        // Type 0 makes DbDeleteTask call CrashCleanupDao.deleteCrash inside a transaction, using
        // sessionTimestamp.
        this.executeTask(new DbDeleteTask(this, sessionTimestamp, 0));
    }

    @Override
    public final void setListener(AnalyticsEventModel listener) {
        Future future;
        Long savedId;
        Long synId;
        Throwable throwable;
        Long l = null;
        // Code 3 selects the callable's branch for this model, and the id is written straight to
        // the syntheticId field instead of through a setter.
        future = this.submitTask(new androidx.media3.datasource.TaskCallable(3, this, listener));
        try {
            savedId = (Long) future.get();
            synId = savedId;
        } catch (java.lang.InterruptedException ex) {
            throwable = ex;
            String s = "ClickstreamDBGateway";
            String s2 = "Ошибка сохранения данных";
            Logger2.error(s, s2, throwable);
            Thread thread = Thread.currentThread();
            thread.interrupt();
            synId = l;
        } catch (java.util.concurrent.ExecutionException ex) {
            throwable = ex;
            String s = "ClickstreamDBGateway";
            String s2 = "Ошибка сохранения данных";
            Logger2.error(s, s2, throwable);
            synId = l;
        }
        // For example, a saved id of 7 gives 7, and a failed save gives 0.
        long syntheticId = synId != null ? synId.longValue() : 0L;
        listener.syntheticId = syntheticId;
    }

    @Override
    public final void retryEvents(List list) {
        if (AppStateReader.isNotEmpty(list)) {
            this.executeTask(new DeleteStatement(this, list, 4));
        }
    }

    @Override
    public final void setTimeout(final long timeout) {
        // Type 1 makes DbDeleteTask run the DAO's deleteProfileStatement with timeout bound.
        executeTask(new DbDeleteTask(this, timeout, 1));
    }

    @Override
    public final PerfmonRequestBean getCounter(int n, int n2) {
        // Both ints go to the callable with code 1; the success path returns from inside the try.
        Future future = this.submitTask(new androidx.work.impl.utils.d_2(this, n, n2, 1));
        try {
            return (PerfmonRequestBean) future.get();
        } catch (ExecutionException ex) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", ex);
        } catch (InterruptedException ex) {
            Logger2.error("ClickstreamDBGateway", "Ошибка получения данных из БД", ex);
            Thread.currentThread().interrupt();
        }
        // Reached only after one of the catch blocks has run.
        return null;
    }

    @Override
    public final void persistEvents(List list) {
        if (AppStateReader.isNotEmpty(list)) {
            this.executeTask(new DeleteStatement(this, list, 2));
        }
    }

    public final Future submitTask(Callable callable) {
        // Each callable is wrapped with code 3 before it reaches the executor, and callers cast
        // the Future's result to the type they expect; a wrong type throws ClassCastException at
        // that cast, outside their catch blocks.
        androidx.work.impl.utils.ClickstreamTaskCallable taskCallable = new androidx.work.impl.utils.ClickstreamTaskCallable(callable, 3);
        Future future = this.executor.submit(taskCallable);
        return future;
    }

    public final void executeTask(Runnable runnable) {
        // execute returns no Future, so an exception thrown by the task never reaches the caller
        // of this method.
        SwitchRunnable r = new SwitchRunnable(runnable, 23);
        this.executor.execute(r);
    }
}
