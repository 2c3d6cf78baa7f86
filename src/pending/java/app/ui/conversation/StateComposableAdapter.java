/*
 * Replays one of four composables from a shared set of captured values. Kind 0 draws a group item,
 * kind 1 an info row, kind 2 a bot option group, and any other kind a comment input. The
 * constructor used sets kind and decides what subject and extra hold, and invoke casts them back
 * according to kind. The flag, color, onSelect and changed mask feed every branch.
 */
package app.ui.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.chat3.BotOptionView;
import app.chat3.BotOptionsGroup;
import app.chat3.VoteCardItemKt;
import app.core.ExtraData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.ConversationGroup;
import model.ConversationInfo;

public final class StateComposableAdapter implements Function2 {

    /**
     * Set to 3 by the String constructor and 2 by the BotOptionsGroup constructor; the
     * ConversationInfo constructor uses whatever value its caller passes.
     */
    public final int kind;

    public final Object subject;

    public final Function1 onSelect;

    public final boolean flag;

    /**
     * Holds a Function0 for kinds 0 and 3, a Function1 for kind 1, and a Modifier for kind 2.
     */
    public final Object extra;

    public final long color;

    public final int changed;

    public StateComposableAdapter(String str, Function1 function1, boolean z, long j, Function0 function0, int i) {
        this.kind = 3;
        this.subject = str;
        this.onSelect = function1;
        this.flag = z;
        this.color = j;
        this.extra = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs subject to be a ConversationGroup and extra a Function0. The
                // ConversationInfo constructor stores an ExtraData in extra, so this cast succeeds
                // only if that object is also a Function0.
                ConversationGroup conversationGroup = (ConversationGroup) this.subject;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch forces the lowest bit of changed on before updating it, so 6
                // becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConversationItemsKt.groupItem(conversationGroup, this.flag, this.color, this.onSelect, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ConversationInfo conversationInfo = (ConversationInfo) this.subject;
                // Kind 1 reads extra as a Function1, so the ExtraData passed in must also be one.
                Function1 function1 = (Function1) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConversationRowKt.infoRow(conversationInfo, this.flag, this.color, this.onSelect, function1, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                BotOptionsGroup botOptionsGroup = (BotOptionsGroup) this.subject;
                Modifier modifier = (Modifier) this.extra;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here color comes before flag, matching the parameter order of optionGroup.
                BotOptionView.optionGroup(botOptionsGroup, this.color, this.flag, this.onSelect, modifier, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                String str = (String) this.subject;
                Function0 function02 = (Function0) this.extra;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // commentInput takes the text and onSelect before flag and color, and the
                // Function0 after them.
                VoteCardItemKt.commentInput(str, this.onSelect, this.flag, this.color, function02, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * This is the only constructor that takes kind from its caller, in i2; i is the changed mask.
     */
    public StateComposableAdapter(ConversationInfo conversationInfo, boolean z, long j, Function1 function1, ExtraData extraData, int i, int i2) {
        this.kind = i2;
        this.subject = conversationInfo;
        this.flag = z;
        this.color = j;
        this.onSelect = function1;
        this.extra = extraData;
        this.changed = i;
    }

    /**
     * Fixes kind to 2, so invoke takes the optionGroup branch and reads extra back as this
     * modifier.
     */
    public StateComposableAdapter(BotOptionsGroup botOptionsGroup, long j, boolean z, Function1 function1, Modifier modifier, int i) {
        this.kind = 2;
        this.subject = botOptionsGroup;
        this.color = j;
        this.flag = z;
        this.onSelect = function1;
        this.extra = modifier;
        this.changed = i;
    }
}
