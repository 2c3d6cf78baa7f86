/*
 * Adapter for a single stories row: each holder gets the shared events flow, and outside code
 * listens to those events through eventsCollector.
 */
package app.home2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.StoriesLayoutBinding;
import app.section.BannerView;

import com.cyroren.pz.R;

import java.util.List;

public final class StoriesAdapter extends BannerView {
    public final kotlinx.coroutines.flow.SharedFlow eventsCollector;
    /**
     * There is no replay, so new subscribers miss earlier events; one extra buffer slot lets one
     * event wait for slow collectors before further emits suspend.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public StoriesAdapter() {
        this.eventsCollector = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.events);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new StoriesViewHolder(view, this.events);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_stories;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        StoriesViewHolder storiesViewHolder = (StoriesViewHolder) holder;
        List content = (List) item;
        StoriesLayoutBinding storiesLayoutBindingStorageViewHolder = (StoriesLayoutBinding) storiesViewHolder.getViewBinding();
        // A null item is bound as an empty list, so the stories view is reset rather than keeping
        // stale stories.
        if (content == null) {
            content = kotlin.collections.CollectionsKt.emptyList();
        }
        storiesLayoutBindingStorageViewHolder.stories.setStories(content);
    }
}
