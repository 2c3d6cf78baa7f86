/*
 * Keeps the state of a suspended CryptoUtil.saveStoreCities call (repository, source collection,
 * iterator, current element, destination) so the call can resume where it stopped.
 */
package app.data3;

import java.util.Collection;
import java.util.Iterator;

import app.storage.CryptoUtil;

public final class RepositoryFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public CartRepository repository;
    public Collection collection;
    public Iterator iterator;
    public Object element;
    public Collection destination;
    public Object result;
    public int label;

    public RepositoryFetchContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed when it re-enters
        // saveStoreCities, together with the result stored just before.
        this.label |= Integer.MIN_VALUE;
        return CryptoUtil.saveStoreCities(null, null, this);
    }
}
