/*
 * Stores the result and label of a suspended DispatchingCollector.emit call; on resume it calls
 * emit again with a null value and itself.
 */
package app.data2;

import app.ui.DispatchingCollector;

public final class EmitM2Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final DispatchingCollector collector;

   public EmitM2Continuation(DispatchingCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only bit 31 is added, so a label of 2 reads as -2147483646 afterwards.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
