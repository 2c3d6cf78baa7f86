/*
 * Keeps a cart item, an iterator and a saved repository across suspensions of
 * ItemsRepository.syncCartItems, and re-enters that method with itself each time the coroutine
 * resumes.
 */
package app.data2;

import com.cyroren.pz.valueobject.CartItem;

import java.util.Iterator;

public final class CartItemIterationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public CartItem cartItem;
   public Iterator iterator;
   public Object result;
   public final ItemsRepository repository;
   public ItemsRepository savedRepository;
   public int label;

   public CartItemIterationContinuation(ItemsRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and keeps the rest, so a label of 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.repository.syncCartItems(null, this);
   }
}
