/*
 * Folds each CharSequence into a JoinState, putting the state's separator before every element
 * except the first, for example "a", "b" with ", " gives "a, b".
 */
package app.html;

import java.util.function.BiConsumer;

import checks.Objects2;

public final class JoinAccumulator implements BiConsumer {

    @Override
    public final void accept(Object _state, Object _elem) {
        JoinState state = (JoinState) _state;
        CharSequence elem = (CharSequence) _elem;
        StringBuilder buffer = state.buffer;
        // The buffer is null once JoinCombiner has released this state, so a merged state must not
        // receive more elements.
        Objects2.checkNotNull(buffer);
        if (!state.first) {
            StringBuilder buffer2 = state.buffer;
            buffer2.append(state.separator);
        }

        StringBuilder buffer3 = state.buffer;
        buffer3.append((CharSequence) elem);
        state.first = false;
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer.super.andThen(consumer);
    }
}
