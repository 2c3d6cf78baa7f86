package app.image.decode;

import continuations.Continuation;

/**
 * Produces a result, with a coroutine continuation as its argument.
 */
public interface Fetcher {
    Object fetch(Continuation continuation);
}
