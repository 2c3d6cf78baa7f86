package app.section;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * A section showing a paged list of DiffableItems. Pages are submitted to differ (or through
 * submitData); a position not loaded yet has a null item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BasePagingAdapter extends BaseSection {

   public final AsyncPagingDataDiffer differ = new AsyncPagingDataDiffer<DiffableItem>(
         SectionUpdateCallback.ITEM_CALLBACK,
         new SectionUpdateCallback(this));

   public BasePagingAdapter() {
      // Shown from the start, like the other list sections.
      setShown(true, false);
   }

   /**
    * The item at position, loading its page when needed; null for a placeholder.
    */
   public DiffableItem getItem(int position) {
      return (DiffableItem) differ.getItem(position);
   }

   public void submitData(Lifecycle lifecycle, PagingData pagingData) {
      differ.submitData(lifecycle, pagingData);
   }

   public Flow<CombinedLoadStates> getLoadStateFlow() {
      return differ.getLoadStateFlow();
   }

   public void retry() {
      differ.retry();
   }

   public void refresh() {
      differ.refresh();
   }

   protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, DiffableItem item, int position, List<Object> payloads);

   @Override
   protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<?> payloads) {
      List<Object> list = payloads == null ? Collections.emptyList() : (List<Object>) payloads;
      bindViewHolder(holder, getItem(position), position, list);
   }

   @Override
   public int getSectionItemCount() {
      return differ.getItemCount();
   }
}
