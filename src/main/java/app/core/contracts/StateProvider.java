/*
 * Declares one accessor, getStateFlow, which returns a TaggedDispatcher for callers.
 */
package app.core.contracts;

import app.dispatch2.TaggedDispatcher;

public interface StateProvider {
    TaggedDispatcher getStateFlow();
}
