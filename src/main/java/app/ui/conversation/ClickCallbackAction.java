/*
 * Wraps a click callback and a conversation item as a no-argument function. Invoking it passes the
 * item's id to onClick and returns Unit, whatever the value of kind.
 */
package app.ui.conversation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.ConversationItem;

public final class ClickCallbackAction implements Function0 {

    /**
     * Selects the switch branch in invoke. Both branches read item.id when invoked, not when
     * constructed, so they send whatever id the item holds at that moment.
     */
    public final int kind;

    public final Function1 onClick;

    public final ConversationItem item;

    public ClickCallbackAction(Function1 function1, ConversationItem conversationItem, int i) {
        this.kind = i;
        this.onClick = function1;
        this.item = conversationItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.item.id;
                this.onClick.invoke(str);
                return Unit.INSTANCE;
            default:
                String str2 = this.item.id;
                this.onClick.invoke(str2);
                return Unit.INSTANCE;
        }
    }
}
