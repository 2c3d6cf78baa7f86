/*
 * Hands each differ event to the one section given at construction. Inserts, removals and changes
 * go to the section's onInserted, onRemoved and onChanged. Moves are checked against the shown
 * flag here. ITEM_CALLBACK gives DiffUtil the items' own answers.
 */
package app.section;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Passes a list section's differ updates to the section's notify methods, which respect the shown
 * flag; ITEM_CALLBACK is the list sections' comparison of DiffableItems.
 */
final class SectionUpdateCallback implements ListUpdateCallback {

   private final BaseSection section;

   SectionUpdateCallback(BaseSection section) {
      this.section = section;
   }

   @Override
   public void onInserted(int position, int count) {
      section.onInserted(position, count);
   }

   @Override
   public void onRemoved(int position, int count) {
      section.onRemoved(position, count);
   }

   @Override
   public void onMoved(int fromPosition, int toPosition) {
      if (section.isShown()) {
         section.notifyItemMoved(fromPosition, toPosition);
      }
   }

   @Override
   public void onChanged(int position, int count, Object payload) {
      section.onChanged(position, count, payload);
   }

   /**
    * Items of different classes are never the same item.
    */
   @SuppressWarnings("unchecked")
   static final DiffUtil.ItemCallback<DiffableItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<DiffableItem>() {
      @Override
      public boolean areItemsTheSame(@NonNull DiffableItem oldItem, @NonNull DiffableItem newItem) {
         // The class check runs first, so an item's own areItemsTheSame is only asked about an
         // item of its own class.
         return oldItem.getClass() == newItem.getClass() && oldItem.areItemsTheSame(newItem);
      }

      @Override
      public boolean areContentsTheSame(@NonNull DiffableItem oldItem, @NonNull DiffableItem newItem) {
         return oldItem.areContentsTheSame(newItem);
      }

      @Override
      public Object getChangePayload(@NonNull DiffableItem oldItem, @NonNull DiffableItem newItem) {
         // The old item chooses the payload. A null result reaches onChanged as a null payload,
         // which rebinds the whole row.
         return oldItem.getChangePayload(oldItem, newItem);
      }
   };
}
