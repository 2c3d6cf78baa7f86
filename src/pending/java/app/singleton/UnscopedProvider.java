/*
 * Provider that keeps nothing between calls: each get delegates straight to create with the same
 * key.
 */
package app.singleton;

import app.coroutines.actions.RequestKey;

import di.ComponentFactory;

public final class UnscopedProvider extends Provider2 {

    public UnscopedProvider(ComponentFactory componentFactory) {
        super(componentFactory);
    }

    @Override
    public final Object get(RequestKey requestKey) {
        return create(requestKey);
    }
}
