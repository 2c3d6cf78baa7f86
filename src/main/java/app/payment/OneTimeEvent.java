/*
 * Wraps a value so that a suspending handler runs on it at most once per wrapper; a second call to
 * handle skips the block and returns Unit.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.core.CoroutineMarkers;

public final class OneTimeEvent<T> {
   public boolean hasBeenHandled;
   public final T content;

   public OneTimeEvent(T content) {
      this.content = (T)content;
   }

   public final Object handle(kotlin.jvm.functions.Function2 block, Continuation completion) {
      // The flag is set before the block runs, so the event counts as handled even if the block
      // throws or suspends.
      if (!this.hasBeenHandled) {
         this.hasBeenHandled = true;
         Object result = block.invoke(this.content, completion);
         // A block that suspends has its marker passed up to the caller; any other block result is
         // replaced by Unit.
         if (CoroutineMarkers.suspendedMarker == result) {
            return result;
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final String toString() {
      boolean handled = this.hasBeenHandled;
      Object value = this.content;
      return "Event(content=" + value + ", hasBeenHandled=" + handled + ")";
   }
}
