/*
 * Holds the suspended state of ItemsRepository.applyCheapestOfferQuantities: two iterators, two
 * collections, a pending Iterable of offers, the current offer, a search response and an offer id,
 * kept while the method waits. On resume it re-enters that method with itself.
 */
package app.data2;

import com.cyroren.pz.valueobject.SearchOfferItem;
import com.cyroren.pz.valueobject.SearchResponseWrapper;

import java.util.Collection;
import java.util.Iterator;

// Suspended state of ItemsRepository.applyCheapestOfferQuantities.
public final class SearchOffersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SearchOffersContinuation(ItemsRepository viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        // The first argument is null on resume, so the fields here are what carry the loop
        // position and partial results across each suspension.
        return owner.applyCheapestOfferQuantities(null, this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final ItemsRepository owner;

    public ItemsRepository searchRepository;
    public Iterable pendingOffers;
    public Collection resultItems;
    public SearchOfferItem currentOffer;
    public SearchResponseWrapper searchResponse;
    public Collection collectedItems;
    public Iterator offerIterator;
    public Iterator itemIterator;
    /**
     * A boxed Long, so the id can also be null.
     */
    public Long offerId;
}
