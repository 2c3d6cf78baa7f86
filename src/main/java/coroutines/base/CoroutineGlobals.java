/*
 * Shared RequestKey holders: one slot that can be reassigned and one empty key that is built once.
 */
package coroutines.base;

import app.coroutines.actions.RequestKey;

public abstract class CoroutineGlobals {
    public static RequestKey cachedContext;
    public static final RequestKey emptyContext = new RequestKey(null, null, null, 14);
}
