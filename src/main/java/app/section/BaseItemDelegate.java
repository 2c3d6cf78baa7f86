package app.section;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

/**
 * A section showing a list of plain items (not DiffableItems), compared with equals. The list is
 * submitted to differ; its changes pass through the section's notify methods.
 */
public abstract class BaseItemDelegate extends BaseSection {

   public final AsyncListDiffer<Object> differ = new AsyncListDiffer<>(
         new SectionUpdateCallback(this),
         new AsyncDifferConfig.Builder<>(ITEM_CALLBACK).build());

   public BaseItemDelegate() {
      // Shown from the start, like the other list sections.
      setShown(true, false);
   }

   protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, Object item);

   @Override
   protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<?> payloads) {
      bindViewHolder(holder, differ.getCurrentList().get(position));
   }

   @Override
   public int getSectionItemCount() {
      return differ.getCurrentList().size();
   }

   private static final DiffUtil.ItemCallback<Object> ITEM_CALLBACK = new DiffUtil.ItemCallback<Object>() {
      @Override
      public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
         return Objects.equals(oldItem, newItem);
      }

      @SuppressLint("DiffUtilEquals")
      @Override
      public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
         return Objects.equals(oldItem, newItem);
      }
   };
}
