/*
 * Single-method contract: fetch runs under a coroutine continuation and returns its result as
 * Object.
 */
package app.image.decode;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
