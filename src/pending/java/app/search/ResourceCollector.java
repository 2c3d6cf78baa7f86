/*
 * Forwards each emitted resource into one of two event channels of the items search view model:
 * kind 0 posts to fastEvents and any other kind to categoryEvents. emit returns Unit directly, so
 * collection never suspends here.
 */
package app.search;

import com.cyroren.pz.valueobject.Resource;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ResourceCollector implements FlowCollector
{
    public final ItemsSearchViewModel owner;
    public final int kind;

    public ResourceCollector(ItemsSearchViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object emit(Object resource, Continuation continuation) {
        switch (kind) {
	    case 0: Resource resr = (Resource) resource; owner.fastEvents.post(resr); return Unit.INSTANCE;
	    default: Resource res2 = (Resource) resource; owner.categoryEvents.post(res2); return Unit.INSTANCE;
	}
    }
}
