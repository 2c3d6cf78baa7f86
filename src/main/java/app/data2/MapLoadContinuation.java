/*
 * Keeps the state label, latest result and the entries, key, linkedEntries and cachedSource fields
 * for ItemsRepository.updateFavorite, and re-enters it with itself when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;
import java.util.Map;

/** Suspension state of {@link ItemsRepository#updateFavorite}. */
public final class MapLoadContinuation extends ContinuationImpl {
    public Map entries;
    public String key;
    public LinkedHashMap linkedEntries;
    public final ItemsRepository owner;
    public Object result;
    public int state;
    public ItemsRepository cachedSource;

    public MapLoadContinuation(ItemsRepository itemsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = itemsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Whatever updateFavorite returns, including COROUTINE_SUSPENDED when it suspends again,
        // goes back unchanged to the resumer.
        return this.owner.updateFavorite(null, this);
    }
}
