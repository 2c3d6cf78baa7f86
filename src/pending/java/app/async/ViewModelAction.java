/*
 * Three zero-argument actions on a ConversationViewModel, selected by $r8$classId, each returning
 * Unit.
 */
package app.async;

import bn.b0;

import app.session.v1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ViewModelAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ConversationViewModel this$0;

    public /* synthetic */ ViewModelAction(ConversationViewModel conversationViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = conversationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 passes null to adminInfoState.k, then hands the EmptyConversationState
                // singleton to the request state's l.
                ConversationViewModel conversationViewModel = this.this$0;
                conversationViewModel.adminInfoState.k(null);
                v1_2 conversationRequestState = conversationViewModel.conversationRequestState;
                conversationRequestState.l(null, EmptyConversationState.instance);
                return Unit.INSTANCE;
            case 1:
                // Id 1 offers Unit on eventChannel and ignores the result of trySend, returning
                // Unit either way.
                b0 eventChannel = this.this$0.eventChannel;
                Unit unit = Unit.INSTANCE;
                eventChannel.trySend_JP2dKIU(unit);
                return unit;
            default:
                // Any other id opens a conversation with an empty id and true as the second
                // argument.
                this.this$0.openConversation("", true);
                return Unit.INSTANCE;
        }
    }
}
