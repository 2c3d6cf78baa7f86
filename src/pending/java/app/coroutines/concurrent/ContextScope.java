package app.coroutines.concurrent;

import coroutines.core.CoroutineContext2;

import coroutines.scope.CoroutineScope;

/**
 * Wraps the given context as-is. No job is added, so cancellation depends only on what the context
 * already holds.
 */
public final class ContextScope implements CoroutineScope {
    public final CoroutineContext2 context;

    public ContextScope(CoroutineContext2 coroutineContext2) {
        this.context = coroutineContext2;
    }

    @Override
    public final CoroutineContext2 getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
