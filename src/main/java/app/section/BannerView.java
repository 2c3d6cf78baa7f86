package app.section;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A section showing one item. It has one row while an item is set (or always, when
 * allowsNullItem is true) and none otherwise.
 */
public abstract class BannerView extends BaseSection {

   private Object currentItem;

   public BannerView() {
      // A one-item section is shown from the start; its row follows the item.
      setShown(true, false);
   }

   public Object getItem() {
      return currentItem;
   }

   /**
    * Replaces the item. Gaining or losing the row is notified as an insert or removal, and an
    * item that stays as a change.
    */
   public void setItem(Object item) {
      boolean hadRow = getSectionItemCount() == 1;
      currentItem = item;
      boolean hasRow = getSectionItemCount() == 1;
      if (hadRow && hasRow) {
         notifyRangeChanged(0, 1, null);
      } else if (hadRow) {
         notifyRangeRemoved(0, 1);
      } else if (hasRow) {
         notifyRangeInserted(0, 1);
      }
   }

   /**
    * A section that binds a null item as a row of its own returns true.
    */
   protected boolean allowsNullItem() {
      return false;
   }

   protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, Object item);

   @Override
   protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<?> payloads) {
      bindViewHolder(holder, currentItem);
   }

   @Override
   public int getSectionItemCount() {
      return currentItem != null || allowsNullItem() ? 1 : 0;
   }
}
