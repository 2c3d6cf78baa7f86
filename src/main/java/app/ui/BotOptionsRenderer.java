/*
 * Supplies a value picked by kind each time it is invoked as a Function0.
 */
package app.ui;

import app.data2.SessionCallbackHandler;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

public final class BotOptionsRenderer implements Function0 {

    public final int kind;

    public final Object source;

    public BotOptionsRenderer(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads source as a Flow array and returns a fresh Object array of the same length
        // with all elements null. Every other kind returns source cast to SessionCallbackHandler,
        // which throws ClassCastException if source has another type.
        switch (this.kind) {
            case 0:
                return new Object[((Flow[]) this.source).length];
            case 1:
                return (SessionCallbackHandler) source;
            case 2:
                return (SessionCallbackHandler) source;
            default:
                return (SessionCallbackHandler) source;
        }
    }
}
