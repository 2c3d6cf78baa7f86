/*
 * A coroutine body keeps a ConversationViewModel's conversation id in step with incoming data, in
 * two modes selected by $r8$classId. Mode 0 takes a ConversationState and uses a Dialog2's text as
 * the id, or an empty string otherwise. It writes that id to the shared ConversationStore, hands
 * it or null to cachedState.k, and records non-empty ids in currentConversationId. Mode 1 takes a
 * DataConversation and adopts its id only while the request state is a Dialog2 and cachedState
 * still holds null. The received value travels from invoke through create into L$0 before
 * invokeSuspend reads it.
 */
package app.async;

import app.session.v1_2;

import io.jaldafen.android.lib.network.responses.conversation.DataConversation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.messages.ConversationStore;

public final class ConversationIdSyncLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the value passed to invoke; create sets it on the fresh copy and invokeSuspend reads
     * it once.
     */
    public Object L$0;
    public final int $r8$classId;
    public final ConversationViewModel this$0;

    public ConversationIdSyncLambda(ConversationViewModel conversationViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.this$0 = conversationViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance rather than reusing this one, so every received value
        // gets its own L$0.
        switch (this.$r8$classId) {
            case 0:
                ConversationIdSyncLambda conversationIdSyncLambda = new ConversationIdSyncLambda(this.this$0, continuation, 0);
                conversationIdSyncLambda.L$0 = obj;
                return conversationIdSyncLambda;
            default:
                ConversationIdSyncLambda conversationIdSyncLambda2 = new ConversationIdSyncLambda(this.this$0, continuation, 1);
                conversationIdSyncLambda2.L$0 = obj;
                return conversationIdSyncLambda2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Mode 0 expects a ConversationState and mode 1 a DataConversation; any other type
                // fails the cast.
                return ((ConversationIdSyncLambda) create((ConversationState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ConversationIdSyncLambda) create((DataConversation) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        String str;
        Dialog2 dialog2;
        ConversationStore conversationStore;
        int i = this.$r8$classId;
        ConversationViewModel conversationViewModel = this.this$0;
        // Starts as null so that mode 0 passes null to k for an empty id; mode 1 reassigns it
        // inside its condition before use.
        String sessionConversationId = null;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ConversationState conversationState = (ConversationState) this.L$0;
                if (conversationState instanceof Dialog2) {
                    dialog2 = (Dialog2) conversationState;
                } else {
                    dialog2 = null;
                }
                // A state that is not a Dialog2, or a Dialog2 whose text is null, both produce the
                // empty string.
                if (dialog2 == null || (str = dialog2.text) == null) {
                    str = "";
                }
                // Creates the store on first use under the class lock and rechecks inside, so two
                // racing callers end up with one instance.
                ConversationStore conversationStore2 = ConversationStore.instance;
                if (conversationStore2 == null) {
                    synchronized (ConversationStore.class) {
                        conversationStore = ConversationStore.instance;
                        if (conversationStore == null) {
                            conversationStore = new ConversationStore();
                            ConversationStore.instance = conversationStore;
                        }
                    }
                    conversationStore2 = conversationStore;
                }
                // The store receives the id even when it is empty, unlike currentConversationId
                // below.
                conversationStore2.setCurrentConversationId(str);
                v1_2 mutableStateFlow = conversationViewModel.cachedState;
                // Example: text "c42" sends "c42" to k and sets currentConversationId to "c42". A
                // non-dialog state sends null to k and leaves currentConversationId as it was.
                if (str.length() > 0) {
                    sessionConversationId = str;
                }
                mutableStateFlow.k(sessionConversationId);
                if (str.length() > 0) {
                    conversationViewModel.currentConversationId = str;
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                DataConversation dataConversation = (DataConversation) this.L$0;
                v1_2 mutableStateFlow2 = conversationViewModel.cachedState;
                v1_2 mutableSharedFlow = conversationViewModel.conversationRequestState;
                // All three must hold: the request state is a Dialog2, cachedState's value is
                // null, and the conversation has a non-null id. Otherwise nothing changes.
                if ((mutableSharedFlow.getValue() instanceof Dialog2) && mutableStateFlow2.getValue() == null && (sessionConversationId = dataConversation.getId()) != null) {
                    // An empty id is treated the same as a missing one and leads to no update.
                    if (sessionConversationId.length() <= 0) {
                        sessionConversationId = null;
                    }
                    if (sessionConversationId != null) {
                        // Throws NullPointerException if cachedState is null, before l is reached.
                        mutableStateFlow2.getClass();
                        mutableStateFlow2.l(null, sessionConversationId);
                        conversationViewModel.currentConversationId = sessionConversationId;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
