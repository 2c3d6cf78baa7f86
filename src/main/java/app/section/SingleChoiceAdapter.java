package app.section;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list section whose items can be checked. In SINGLE_CHOICE mode checking an item unchecks
 * the one checked before; in MULTI_CHOICE mode each item is checked on its own.
 */
public abstract class SingleChoiceAdapter extends BannerSection {

   public static final String PAYLOAD_CHECKED = "checked";

   private final SelectionMode selectionMode;

   private final ArrayList<DiffableItem> checkedItems = new ArrayList<>();

   private OnItemCheckedListener listener;

   public SingleChoiceAdapter(SelectionMode selectionMode) {
      this.selectionMode = selectionMode;
   }

   public SelectionMode getSelectionMode() {
      return selectionMode;
   }

   /**
    * The checked items, read-only.
    */
   public List<DiffableItem> getCheckedItems() {
      return java.util.Collections.unmodifiableList(checkedItems);
   }

   public OnItemCheckedListener getListener() {
      return listener;
   }

   public void setListener(OnItemCheckedListener listener) {
      this.listener = listener;
   }

   /**
    * Shows the items with the given ones checked. In SINGLE_CHOICE mode only the first of them
    * stays checked.
    */
   public void setItems(List<?> items, List<?> checked) {
      checkedItems.clear();
      if (checked != null) {
         if (selectionMode == SelectionMode.SINGLE_CHOICE) {
            if (!checked.isEmpty()) {
               checkedItems.add((DiffableItem) checked.get(0));
            }
         } else {
            for (Object item : checked) {
               checkedItems.add((DiffableItem) item);
            }
         }
      }
      // A rebind is needed for items that stay the same but change their checked state.
      submitList(items, () -> notifyRangeChanged(0, getSectionItemCount(), PAYLOAD_CHECKED));
   }

   /**
    * Checks or unchecks the item. Only the rows whose checked state changed are rebound, with the
    * PAYLOAD_CHECKED payload.
    */
   public void setItemChecked(DiffableItem item, boolean checked) {
      if (checked) {
         if (checkedItems.contains(item)) {
            return;
         }
         if (selectionMode == SelectionMode.SINGLE_CHOICE) {
            ArrayList<DiffableItem> previous = new ArrayList<>(checkedItems);
            checkedItems.clear();
            for (DiffableItem it : previous) {
               int previousPosition = notifyCheckedChanged(it);
               if (listener != null) {
                  listener.onFilterChecked(it, previousPosition, false);
               }
            }
         }
         checkedItems.add(item);
      } else if (!checkedItems.remove(item)) {
         return;
      }
      int position = notifyCheckedChanged(item);
      if (listener != null) {
         listener.onFilterChecked(item, position, checked);
      }
   }

   /**
    * Rebinds the item's row, if it is in the list; returns its position, or -1.
    */
   private int notifyCheckedChanged(DiffableItem item) {
      int position = getItems().indexOf(item);
      if (position >= 0) {
         notifyRangeChanged(position, 1, PAYLOAD_CHECKED);
      }
      return position;
   }

   protected abstract void bindItem(RecyclerView.ViewHolder holder, DiffableItem item, int position, boolean isChecked);

   /**
    * Updates only the checked look of a bound row.
    */
   protected abstract void setItemChecked(RecyclerView.ViewHolder holder, boolean isChecked);

   @Override
   protected void bindViewHolder(RecyclerView.ViewHolder holder, DiffableItem item, int position, List<Object> payloads) {
      boolean isChecked = checkedItems.contains(item);
      boolean onlyChecked = !payloads.isEmpty();
      for (Object payload : payloads) {
         if (!PAYLOAD_CHECKED.equals(payload)) {
            onlyChecked = false;
            break;
         }
      }
      if (onlyChecked) {
         setItemChecked(holder, isChecked);
      } else {
         bindItem(holder, item, position, isChecked);
      }
   }
}
