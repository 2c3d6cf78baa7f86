/*
 * Combines three resource results and a query string into one boolean saying whether a search
 * finished with nothing to show. invoke builds a fresh instance holding the four inputs and runs
 * its body straight away. Each combination is therefore evaluated on its own and nothing suspends.
 */
package app.search;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.cyroren.pz.valueobject.Resource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function5;

import java.util.Collection;

import kotlin.Unit;

import kotlin.ResultKt;

public final class EmptyResultsCheck extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object>
{
    /**
     * Set by invoke before invokeSuspend runs, and read there without null checks, so all four
     * must be non-null.
     */
    public Resource primary, secondary, tertiary;
    public String title;

    public EmptyResultsCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public Object invoke(Object primary, Object secondary, Object tertiary, Object title, Object continuation) {
        EmptyResultsCheck check = new EmptyResultsCheck(5, (Continuation) continuation);
        check.primary = (Resource) primary; check.secondary = (Resource) secondary; check.tertiary = (Resource) tertiary; check.title = (String) title;
        return check.invokeSuspend(Unit.INSTANCE);
    }

    // True only when all three loads succeeded without data and the query is longer than two characters.
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Resource first = primary, second = secondary, third = tertiary;
        String query = title;

        // Any resource that has not succeeded, for example one still loading or one that failed,
        // makes the result false at once.
        boolean isEmpty = first.isSucceed() && second.isSucceed() && third.isSucceed();
        if (isEmpty) {
            Collection<?> items = (Collection<?>) first.getData();
            // Null data counts as empty, the same as an empty collection.
            if (items == null || items.isEmpty()) {
                Collection<?> items2 = (Collection<?>) second.getData();
                if (items2 == null || items2.isEmpty()) {
                    Collection<?> items3 = (Collection<?>) third.getData();
                    // Example: three successful empty results with the query "abc" (length 3) give
                    // true, while the query "ab" (length 2) gives false.
                    isEmpty = (items3 == null || items3.isEmpty()) && query.length() > 2;
                } else {
                    isEmpty = false;
                }
            } else {
                isEmpty = false;
            }
        }

        return isEmpty;
    }
}
