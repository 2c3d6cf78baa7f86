/*
 * A suspend lambda that, given a search string, builds a pager of items for one category. It
 * captures category id, sort, filters and price, wires them with the string into a search call and
 * a paging source handler, and returns the Pager paired with that handler's retry state. It
 * finishes without suspending.
 */
package app.items.paging;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.data2.ItemsRepository;
import app.data2.ItemsSearchCall;
import app.data2.SessionCallbackHandler;

import app.injection.LazyDispatcher;

import app.paging.ListPagingSource;
import app.paging.PagerWithMeta;

import com.cyroren.pz.valueobject.ItemsPrice;
import com.cyroren.pz.valueobject.ItemsSort;

import java.util.List;

import kotlin.Unit;

public final class ItemsPagerFactory extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set only by create, from the lambda's first argument, and read as a String in invokeSuspend.
     */
    public Object query;
    public final ItemsRepository repository;
    public final long categoryId;
    public final ItemsSort sort;
    public final List filters;
    public final ItemsPrice price;

    public ItemsPagerFactory(long categoryId, ItemsPrice itemsPrice, ItemsSort itemsSort, ItemsRepository itemsRepository, kotlin.coroutines.Continuation continuation2, List list) {
        super(2, continuation2);
        this.repository = itemsRepository;
        this.categoryId = categoryId;
        this.sort = itemsSort;
        this.filters = list;
        this.price = itemsPrice;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each invocation gets a fresh instance carrying the same captured values, so concurrent
        // calls never share a query.
        ItemsPagerFactory pagerFactory = new ItemsPagerFactory(this.categoryId, this.price, this.sort, this.repository, continuation, this.filters);
        pagerFactory.query = obj;
        return pagerFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String and the second a Continuation, or the casts throw.
        return ((ItemsPagerFactory) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons baseToCompletionContinuation = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the lambda was started with a failed result.
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.query;

        ItemsRepository repository = this.repository;

        // In androidx.paging order these are page size 10, prefetch distance 10, placeholders
        // enabled and initial load size 10.
        PagingConfig pagingConfig = new PagingConfig(10, 10, true, 10);
        ItemsSearchCall itemsByCategorySearchCall = new ItemsSearchCall(
                this.categoryId,
                str, this.sort,
                this.filters,
                this.price,
                repository,
                null
        );
        // Built once per invocation; the same instance backs the paging source factory and the
        // retry state, so the state reflects that handler.
        ListPagingSource sessionCallbackHandler =
                new SessionCallbackHandler(repository, itemsByCategorySearchCall);
        // The Pager calls this factory for its paging source each time it needs one.
        LazyDispatcher pagingSourceFactory = new LazyDispatcher(sessionCallbackHandler, 20);

        return new PagerWithMeta(
                new Pager(
                        pagingConfig, null, pagingSourceFactory
                ),
                sessionCallbackHandler.getRetryState()
        );
    }
}
