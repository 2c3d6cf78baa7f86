/*
 * Sorts Order or MessageData items with a SortComparator first and breaks ties with a second
 * comparison: mode 0 compares Order ids, and any other mode compares the MessageUtils.sortKeyOf
 * values of the messages.
 */
package app.data2;

import app.audio.MessageUtils;
import app.support.comparators.SortComparator;
import com.cyroren.pz.valueobject.Order;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

import java.util.Comparator;

public final class OrderAndMessageComparator implements Comparator {
   public final int mode;
   public final Comparator comparator;

   public OrderAndMessageComparator(Comparator comparator, int mode) {
      this.mode = mode;
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      int outcome;
      int result;
      switch(this.mode) {
      case 0:
         // The wrapped comparator must be a SortComparator and the items must match the mode's
         // type, or a ClassCastException is thrown.
         result = ((SortComparator)this.comparator).compare(first, second);
         outcome = result;
         if(result == 0) {
            // ties are broken by id, descending
            outcome = lg.e_2.d(Long.valueOf(((Order)second).getId()), Long.valueOf(((Order)first).getId()));
         }

         return outcome;
      default:
         result = ((SortComparator)this.comparator).compare(first, second);
         outcome = result;
         if(result == 0) {
            // The keys go in as second then first, the same order as the id tie-break in mode 0.
            outcome = lg.e_2.d(Long.valueOf(MessageUtils.sortKeyOf((MessageData)second)), Long.valueOf(MessageUtils.sortKeyOf((MessageData)first)));
         }

         return outcome;
      }
   }
}
