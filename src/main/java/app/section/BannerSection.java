package app.section;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A section showing a list of DiffableItems. A submitted list is diffed off the main thread and
 * its changes pass through the section's notify methods, which respect the shown flag.
 */
public abstract class BannerSection extends BaseSection {

   private final AsyncListDiffer<DiffableItem> differ = new AsyncListDiffer<>(
         new SectionUpdateCallback(this),
         new AsyncDifferConfig.Builder<>(SectionUpdateCallback.ITEM_CALLBACK).build());

   public BannerSection() {
      // A list section is shown from the start; its empty flag follows the submitted list.
      setShown(true, false);
   }

   /**
    * Takes whether the section has a header row and a footer row; no list section draws either,
    * so the flags are not kept.
    */
   public void setFlags(boolean hasHeader, boolean hasFooter) {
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
}
