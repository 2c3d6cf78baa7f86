/*
 * Wraps a fixed CoroutineContext so it can serve as a CoroutineScope; getCoroutineContext returns
 * the stored context unchanged, and toString embeds it for debugging output.
 */
package app.coroutines.concurrent;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class ContextScope implements CoroutineScope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext coroutineContext2) {
        this.context = coroutineContext2;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
