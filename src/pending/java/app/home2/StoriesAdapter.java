package app.home2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.StoriesLayoutBinding;
import app.section.BannerView;

import com.cyroren.pz.R;

import java.util.List;

/**
 * Banner section showing a single stories strip. Every holder gets the same events instance that
 * eventsCollector wraps.
 */
public final class StoriesAdapter extends BannerView {
    public final cn.f1_2 eventsCollector;
    public final cn.k1_2 events = cn.s_2.b(1, 5, null);

    public StoriesAdapter() {
        this.eventsCollector = new cn.f1_2(this.events);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new StoriesViewHolder(view, this.events);
    }

    @Override
    public int getLayoutRes(int i) {
        return R.layout.item_stories;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        StoriesViewHolder storiesViewHolder = (StoriesViewHolder) holder;
        List content = (List) item;
        StoriesLayoutBinding storiesLayoutBindingStorageViewHolder = (StoriesLayoutBinding) storiesViewHolder.viewBinding.getValue(storiesViewHolder, StoriesViewHolder.$$delegatedProperties[0]);
        // A null list is replaced with zl.z.a, so setStories never receives null.
        if (content == null) {
            content = zl.z.a;
        }
        storiesLayoutBindingStorageViewHolder.stories.setStories(content);
    }
}
