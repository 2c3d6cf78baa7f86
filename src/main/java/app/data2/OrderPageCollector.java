/*
 * Exposes a SourceFlow as a Flow whose values pass through an OperatorCollector wrapped around the
 * downstream collector; the mode picks the operator tag.
 */
package app.data2;

import app.checkout.OperatorCollector;
import app.search.SourceFlow;
import kotlin.Unit;

public final class OrderPageCollector implements kotlinx.coroutines.flow.Flow {
   public final int mode;
   public final SourceFlow source;

   public OrderPageCollector(SourceFlow source, int mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
      Object result;
      switch(this.mode) {
      case 0:
         // Mode 0 uses tag 19 and every other mode uses tag 20. Only a finish without suspending
         // is turned into Unit; the suspension marker is returned as it is.
         result = this.source.collect(new OperatorCollector(collector, 19), completion);
         if(result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }
         break;
      default:
         Object collected = this.source.collect(new OperatorCollector(collector, 20), completion);
         result = collected;
         if(collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
