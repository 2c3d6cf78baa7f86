/*
 * Replays one of two composables with a captured flag and changed mask. Kind 0, from the Function0
 * constructor, draws ConversationItemsKt.toggleItem with that action; kind 1, from the DateDivider
 * constructor, draws Spacing.dateDivider. The target field holds either the action or the divider,
 * and invoke casts it according to kind.
 */
package app.ui.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.chat3.DateDivider;
import app.chat3.Spacing;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposableAdapter implements Function2 {

    public final int kind;

    public final boolean flag;

    /**
     * Typed as Object because it holds either kind's argument; a mismatch with kind throws
     * ClassCastException in invoke.
     */
    public final Object target;

    public final int changed;

    public ToggleComposableAdapter(boolean z, Function0 function0, int i) {
        this.kind = 0;
        this.flag = z;
        this.target = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of changed before Compose updates the mask, so 2 becomes 3.
                // The second argument only needs to be an Integer.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConversationItemsKt.toggleItem(this.flag, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                DateDivider dateDivider = (DateDivider) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Spacing.dateDivider(dateDivider, this.flag, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order here differs from the other constructor: the divider comes first and the
     * flag second.
     */
    public ToggleComposableAdapter(DateDivider dateDivider, boolean z, int i) {
        this.kind = 1;
        this.target = dateDivider;
        this.flag = z;
        this.changed = i;
    }
}
