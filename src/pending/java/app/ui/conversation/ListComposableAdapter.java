/*
 * Replays ConversationRowKt.conversationList with two item lists, display settings and three
 * callbacks captured at construction, adding only the Composer from invoke. The lists are stored
 * by reference, so changes made to them after construction appear in the next invoke.
 */
package app.ui.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposableAdapter implements Function2 {

    public final ArrayList items;

    public final ArrayList extraItems;

    public final int changed;

    public final float progress;

    public final boolean enabled;

    public final boolean visible;

    public final Function0 onEnd;

    public final long color;

    public final Function1 onSelect;

    public final Function1 onOpen;

    /**
     * Parameters map to fields by position: z is enabled, z2 is visible, function1 is onSelect,
     * function12 is onOpen and function0 is onEnd. conversationList receives them in this same
     * order.
     */
    public ListComposableAdapter(ArrayList arrayList, ArrayList arrayList2, boolean z, long j, float f, boolean z2, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.items = arrayList;
        this.extraItems = arrayList2;
        this.enabled = z;
        this.color = j;
        this.progress = f;
        this.visible = z2;
        this.onSelect = function1;
        this.onOpen = function12;
        this.onEnd = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of changed is forced on before Compose updates the mask, so 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ConversationRowKt.conversationList(this.items, this.extraItems, this.enabled, this.color, this.progress, this.visible, this.onSelect, this.onOpen, this.onEnd, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
