/*
 * Owns the chat screen's UI state as a MutableStateFlow that starts at LoadingState2 and is
 * exposed read-only through uiStateHandle. The constructor starts five coroutines in
 * viewModelScope: one built from OrderDetailsViewModel, and four ObserveOptionsCollector runs over
 * the same MessageStore with modes 0 to 3. All five stop when the view model is cleared. The
 * public methods each read the current state and write a copied or replaced value back:
 * setLoadingFlags and setPageStatus change the items or flags only of a Content, while emitEvent
 * swaps in an ErrorState that those edits then skip.
 */
package app.chat3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.messages.MessageStore;
import kotlin.Unit;

/**
 * Holds the chat screen's UI state. Writes to the state only land while it holds Content;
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
    /**
     * With one replayed slot, one extra slot and DROP_OLDEST, tryEmit never suspends and always
     * succeeds. It drops the oldest buffered signal when the buffer is full, and the latest signal
     * is replayed to a new collector.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow actionChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    public PlaybackViewModel() {
        this._uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(LoadingState2.INSTANCE);
        this.uiStateHandle = kotlinx.coroutines.flow.FlowKt.asStateFlow(this._uiState);
        this.loadedPages = new LinkedHashMap();
        this.pageStatus = new LinkedHashMap();
        this.pageErrors = new LinkedHashMap();
        this.query = "";
        this.pendingIds = new LinkedHashSet();
        this.refreshSignal = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OrderDetailsViewModel(this, null, 1));
        MessageStore store = app.lifecycle.SdkStoresKt.messageStore(app.lifecycle.AppContainer.Companion);
        // The four launches differ only in the mode argument, 0 to 3, passed to
        // ObserveOptionsCollector; each runs in its own coroutine, so one suspended collector does
        // not hold up the others.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ObserveOptionsCollectorKt.ObserveOptionsCollector(this, store, 0, continuation));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ObserveOptionsCollectorKt.ObserveOptionsCollector(this, store, 1, continuation));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ObserveOptionsCollectorKt.ObserveOptionsCollector(this, store, 2, continuation));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ObserveOptionsCollectorKt.ObserveOptionsCollector(this, store, 3, continuation));
    }
    /**
     * This does nothing unless the state is Content. A call made while the initial
     * LoadingState2 is current, or after emitEvent, is lost and is not replayed later.
     */
    public final void setLoadingFlags(boolean loadingOlder, boolean canLoadOlder) {
        // Example: with canLoadOlderMessages true, setLoadingFlags(true, false) writes (items,
        // true, true), while setLoadingFlags(false, false) writes (items, false, false); the items
        // are passed through untouched.
        final kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this._uiState;
        Object value = mutableStateFlow.getValue();
        Content content = value instanceof Content ? (Content) value : null;
        if (content == null) {
            return;
        }
        // While loading, the current "can load older" flag is kept as it is.
        mutableStateFlow.setValue(content.copy(content.getItems(), loadingOlder, loadingOlder ? content.getCanLoadOlderMessages() : canLoadOlder));
    }
    public final void setPageStatus(String pageId) {
        // The status map is updated before the Content check, so this entry is recorded even when
        // the UI state is LoadingState2 or an ErrorState.
        this.pageStatus.put(pageId, LoadingState.INSTANCE);
        final kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this._uiState;
        Object value = mutableStateFlow.getValue();
        Content content = value instanceof Content ? (Content) value : null;
        if (content == null) {
            return;
        }
        Iterable items = content.getItems();
        // The rebuilt list keeps the original order and size; collectionSizeOrDefault only
        // presizes it, using 10 when the size is unknown.
        ArrayList dest = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ChatItem next : (Iterable<ChatItem>) items) {
            if (next instanceof VoteCard) {
                VoteCard card = (VoteCard) next;
                String messageId = card.getMessageId();
                // Only a VoteCard whose message id equals pageId is replaced, by a new card in
                // LoadingState that keeps its question text; every other item, including other
                // VoteCards, is reused as is. For example, items [VoteCard m1, text, VoteCard m2]
                // with pageId m2 change only the third entry.
                if (messageId.equals(pageId)) {
                    next = new VoteCard(messageId, LoadingState.INSTANCE, card.getQuestionText());
                }
            }
            dest.add(next);
        }
        // The loading flags are copied from the current Content, so only the items change.
        mutableStateFlow.setValue(content.copy(dest, content.isLoadingOlderMessages(), content.getCanLoadOlderMessages()));
    }
    /**
     * This replaces the whole state, content included. Later setLoadingFlags and setPageStatus
     * calls have no effect until a Content is set again.
     */
    public final void emitEvent(ChatErrorType errorType) {
        final kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this._uiState;
        // The ErrorState carries errorType to collectors of uiStateHandle.
        mutableStateFlow.setValue(new ErrorState(errorType));
    }
    public final void requestRefresh() {
        // Goes through actionChannel rather than refreshSignal; the call returns at once whether
        // or not anything is collecting.
        this.actionChannel.tryEmit(Unit.INSTANCE);
    }
}
