package app.chat3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.messages.MessageStore;
import kotlin.Unit;

/**
 * Holds the chat screen's UI state. Writes to the state only land while it holds ChatContent;
 * before content arrives and after an error, they are dropped.
 */
public final class PlaybackViewModel extends ViewModel {
    public TypingIndicator collectJob;
    public final kotlinx.coroutines.flow.MutableStateFlow _uiState;
    public final LinkedHashMap loadedPages;
    public final LinkedHashMap pageErrors;
    public final LinkedHashMap pageStatus;
    public final LinkedHashSet pendingIds;
    public final kotlinx.coroutines.flow.MutableStateFlow refreshSignal;
    public final kotlinx.coroutines.flow.StateFlow uiStateHandle;
    public volatile String query;
    public volatile boolean isLoading = false;
    public final kotlinx.coroutines.flow.MutableSharedFlow actionChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    public PlaybackViewModel() {
        this._uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(LoadingState2.INSTANCE);
        this.uiStateHandle = new cn.g1_2(this._uiState);
        this.loadedPages = new LinkedHashMap();
        this.pageStatus = new LinkedHashMap();
        this.pageErrors = new LinkedHashMap();
        this.query = "";
        this.pendingIds = new LinkedHashSet();
        this.refreshSignal = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        // All four ObserveOptionsCollector jobs get the same store instance. The last argument (0
        // to 3) is the only thing that tells them apart.
        zm.z.B(ViewModelKt.getViewModelScope(this), null, null, new OrderDetailsViewModel(this, null, 1), 3);
        MessageStore store = zg.b_2.e();
        zm.z.B(ViewModelKt.getViewModelScope(this), null, null, new ObserveOptionsCollector(store, this, null, 0), 3);
        zm.z.B(ViewModelKt.getViewModelScope(this), null, null, new ObserveOptionsCollector(store, this, null, 1), 3);
        zm.z.B(ViewModelKt.getViewModelScope(this), null, null, new ObserveOptionsCollector(store, this, null, 2), 3);
        zm.z.B(ViewModelKt.getViewModelScope(this), null, null, new ObserveOptionsCollector(store, this, null, 3), 3);
    }
    /**
     * This does nothing unless the state is ChatContent. A call made while the initial
     * LoadingState2 is current, or after emitEvent, is lost and is not replayed later.
     */
    public final void setLoadingFlags(boolean loadingOlder, boolean canLoadOlder) {
        final kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this._uiState;
        Object value = mutableStateFlow.getValue();
        ChatContent content = value instanceof ChatContent ? (ChatContent) value : null;
        if (content == null) {
            return;
        }
        // While loading, the current "can load older" flag is kept as it is.
        mutableStateFlow.l(null, ChatContent.copy$default(content, null, loadingOlder, loadingOlder ? content.canLoadOlder : canLoadOlder, 1));
    }
    /**
     * The page is marked loading in pageStatus before the state check. The map records it even
     * when no content is shown to update.
     */
    public final void setPageStatus(String pageId) {
        this.pageStatus.put(pageId, LoadingState.INSTANCE);
        final kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this._uiState;
        Object value = mutableStateFlow.getValue();
        ChatContent content = value instanceof ChatContent ? (ChatContent) value : null;
        if (content == null) {
            return;
        }
        Iterable items = content.items;
        ArrayList dest = new ArrayList(zl.t_2.s(items, 10));
        for (ChatItem next : (Iterable<ChatItem>) items) {
            if (next instanceof VoteCard) {
                VoteCard card = (VoteCard) next;
                String messageId = card.messageId;
                // Only a VoteCard whose messageId matches is rebuilt, and it keeps its
                // questionText. Every other item keeps its position and the same instance.
                if (messageId.equals(pageId)) {
                    next = new VoteCard(messageId, LoadingState.INSTANCE, card.questionText);
                }
            }
            dest.add(next);
        }
        // Only the item list is replaced here. The loading flags stay as they were.
        mutableStateFlow.l(null, ChatContent.copy$default(content, dest, false, false, 6));
    }
    /**
     * This replaces the whole state, content included. Later setLoadingFlags and setPageStatus
     * calls have no effect until a ChatContent is set again.
     */
    public final void emitEvent(ChatErrorType errorType) {
        final kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this._uiState;
        mutableStateFlow.l(null, new ErrorState(errorType));
    }
    /**
     * Unit is sent only as a signal and carries no data.
     */
    public final void requestRefresh() {
        this.actionChannel.a(Unit.INSTANCE);
    }
}
