/*
 * Replays one of two composables with a captured color, modifier and changed mask. Built from a
 * String, it draws ConversationItemsKt.textLabel; built from a Function0, it draws
 * ListStates.writeButton. The constructor chosen fixes kind, and kind decides how content is cast
 * in invoke.
 */
package app.ui.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposableAdapter implements Function2 {

    public final int kind;

    public final long color;

    public final int changed;

    public final Modifier modifier;

    /**
     * Holds the label String for kind 0 or the button action for kind 1. Because both share this
     * one field, invoke has to cast it.
     */
    public final Object content;

    public TextComposableAdapter(String str, long j, Modifier modifier, int i) {
        this.kind = 0;
        this.content = str;
        this.color = j;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches set the lowest bit of changed before updating it, so 2 becomes 3.
                // They only check that the second argument is an Integer.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConversationItemsKt.textLabel(str, this.color, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Function0 function02 = (Function0) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListStates.writeButton(this.color, this.modifier, function02, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Pairs with writeButton: setting kind to 1 sends invoke to the default branch.
     */
    public TextComposableAdapter(long j, Modifier modifier, Function0 function0, int i) {
        this.kind = 1;
        this.color = j;
        this.modifier = modifier;
        this.content = function0;
        this.changed = i;
    }
}
