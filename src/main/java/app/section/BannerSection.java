package app.section;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A section showing a list of DiffableItems. A submitted list is diffed off the main thread and
 * its changes pass through the section's notify methods, which respect the shown flag.
 */
public abstract class BannerSection extends BaseSection {

   private final AsyncListDiffer<DiffableItem> differ = new AsyncListDiffer<>(
         new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
               BannerSection.this.onInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
               BannerSection.this.onRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
               if (isShown()) {
                  notifyItemMoved(fromPosition, toPosition);
               }
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
               BannerSection.this.onChanged(position, count, payload);
            }
         },
         new AsyncDifferConfig.Builder<>(ITEM_CALLBACK).build());

   private boolean hasHeader;

   private boolean hasFooter;

   public BannerSection() {
      // A list section is shown from the start; its empty flag follows the submitted list.
      setShown(true, false);
   }

   /**
    * Records whether the section has a header row and a footer row.
    */
   public void setFlags(boolean hasHeader, boolean hasFooter) {
      this.hasHeader = hasHeader;
      this.hasFooter = hasFooter;
   }

   public boolean getHasHeader() {
      return hasHeader;
   }

   public boolean getHasFooter() {
      return hasFooter;
   }

   public List<DiffableItem> getItems() {
      return differ.getCurrentList();
   }

   public DiffableItem getItem(int position) {
      return differ.getCurrentList().get(position);
   }

   /**
    * Shows the list; a null list empties the section. commitCallback runs once the list is shown.
    */
   @SuppressWarnings("unchecked")
   public void submitList(List<?> list, Runnable commitCallback) {
      differ.submitList((List<DiffableItem>) list, commitCallback);
   }

   public void submitList(List<?> list) {
      submitList(list, null);
   }

   protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, DiffableItem item, int position, List<Object> payloads);

   @Override
   protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<?> payloads) {
      @SuppressWarnings("unchecked")
      List<Object> list = payloads == null ? Collections.emptyList() : (List<Object>) payloads;
      bindViewHolder(holder, getItem(position), position, list);
   }

   @Override
   public int getSectionItemCount() {
      return differ.getCurrentList().size();
   }

   /**
    * Items of different classes are never the same item.
    */
   @SuppressWarnings("unchecked")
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
