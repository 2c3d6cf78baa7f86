package app.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for a paged list of DiffableItems. Pages are submitted to differ; a position not loaded
 * yet has a null item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BasePagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public final AsyncPagingDataDiffer differ = new AsyncPagingDataDiffer<DiffableItem>(
         ITEM_CALLBACK, new AdapterListUpdateCallback(this));

   /**
    * The item at position, loading its page when needed; null for a placeholder.
    */
   public DiffableItem getItem(int position) {
      return (DiffableItem) differ.getItem(position);
   }

   @Override
   public int getItemCount() {
      return differ.getItemCount();
   }

   protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, DiffableItem item, int position, List<Object> payloads);

   protected abstract RecyclerView.ViewHolder createViewHolder(int viewType, View view);

   /**
    * The layout of the row at position; it is also the row's view type.
    */
   protected abstract int getLayoutId(int position);

   @Override
   public int getItemViewType(int position) {
      return getLayoutId(position);
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      return createViewHolder(viewType, view);
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      bindViewHolder(holder, getItem(position), position, java.util.Collections.emptyList());
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
      bindViewHolder(holder, getItem(position), position, payloads);
   }

   private static final DiffUtil.ItemCallback<DiffableItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<DiffableItem>() {
      @Override
      public boolean areItemsTheSame(@NonNull DiffableItem oldItem, @NonNull DiffableItem newItem) {
         return oldItem.getClass() == newItem.getClass() && oldItem.areItemsTheSame(newItem);
      }

      @Override
      public boolean areContentsTheSame(@NonNull DiffableItem oldItem, @NonNull DiffableItem newItem) {
         return oldItem.areContentsTheSame(newItem);
      }

      @Override
      public Object getChangePayload(@NonNull DiffableItem oldItem, @NonNull DiffableItem newItem) {
         return oldItem.getChangePayload(oldItem, newItem);
      }
   };
}
