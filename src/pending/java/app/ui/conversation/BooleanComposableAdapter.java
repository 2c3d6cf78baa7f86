/*
 * Replays ConversationItemsKt.footerItem with a captured flag and int value, using the Composer
 * given to invoke.
 */
package app.ui.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BooleanComposableAdapter implements Function2 {

    public final boolean flag;

    public final int value;

    public final int changed;

    /**
     * The argument order here is value, flag, mask, while footerItem takes flag, Composer, value,
     * mask; invoke does the reordering.
     */
    public BooleanComposableAdapter(int i, boolean z, int i2) {
        this.value = i;
        this.flag = z;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forces the lowest bit of the mask on, so 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ConversationItemsKt.footerItem(this.flag, composer, this.value, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
