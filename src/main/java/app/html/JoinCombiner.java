/*
 * Merges two JoinStates by moving the right state's text onto the end of the left state's buffer
 * and returning the left state. No separator is inserted between the two parts.
 */
package app.html;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

import checks.Objects2;

public final class JoinCombiner implements BinaryOperator {

    public BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object _a, Object _b) {
        JoinState a = (JoinState) _a;
        JoinState b = (JoinState) _b;
        StringBuilder bBuffer = b.buffer;
        // The buffer goes back through Buffers.release and the field is nulled, so b cannot be
        // used again after the merge.
        String bData = Buffers.release(bBuffer);
        b.buffer = null;
        StringBuilder buffer = a.buffer;
        Objects2.checkNotNull(buffer);
        StringBuilder buffer2 = a.buffer;
        buffer2.append(bData);
        return a;
    }


}
