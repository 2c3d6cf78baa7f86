/*
 * Sends a conversation id to onClick when invoked. Kind 0 reads the id from info as a group; any
 * other kind reads it from the item inside an entry.
 */
package app.ui.conversation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.ConversationEntry;
import model.ConversationGroup;
import model.ConversationInfo;

public final class StateValueAction implements Function0 {

    public final int kind;

    public final Function1 onClick;

    public final ConversationInfo info;

    public StateValueAction(Function1 function1, ConversationInfo conversationInfo, int i) {
        this.kind = i;
        this.onClick = function1;
        this.info = conversationInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The info must match the kind chosen at construction. A ConversationEntry under
                // kind 0, or a ConversationGroup under any other kind, throws ClassCastException
                // here.
                String str = ((ConversationGroup) this.info).id;
                this.onClick.invoke(str);
                return Unit.INSTANCE;
            default:
                String str2 = ((ConversationEntry) this.info).item.id;
                this.onClick.invoke(str2);
                return Unit.INSTANCE;
        }
    }
}
