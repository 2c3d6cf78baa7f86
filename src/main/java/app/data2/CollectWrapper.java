/*
 * Wraps an upstream flow so that collecting it feeds each value through a CheckoutFlowCollector
 * built from the downstream collector, the argument and the flag. The mode given at construction
 * picks both the argument type and the tag handed to CheckoutFlowCollector.
 */
package app.data2;

import app.checkout.CheckoutFlowCollector;
import kotlin.Unit;

public final class CollectWrapper implements kotlinx.coroutines.flow.Flow {
   public final int mode;
   public final kotlinx.coroutines.flow.Flow upstream;
   public final Object argument;
   public final boolean flag;

   public CollectWrapper(kotlinx.coroutines.flow.Flow upstream, Object argument, boolean flag, int mode) {
      this.mode = mode;
      this.upstream = upstream;
      this.argument = argument;
      this.flag = flag;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
      // Mode 0 needs argument to be an ArticlesRepository, any other mode a NewsRepository; the wrong
      // type throws ClassCastException. Any result but the suspension marker becomes Unit.
      switch(this.mode) {
      case 0:
         // Mode 0 tags the inner collector 1, and the upstream's suspension marker is passed
         // straight back so the caller suspends as well.
         Object collected = this.upstream.collect(new CheckoutFlowCollector(collector, (ArticlesRepository)this.argument, this.flag, 1), completion);
         if(collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            collected = Unit.INSTANCE;
         }

         return collected;
      default:
         // Every mode other than 0 uses tag 2, so modes 1 and 7 behave the same.
         Object result = this.upstream.collect(new CheckoutFlowCollector(collector, (NewsRepository)this.argument, this.flag, 2), completion);
         if(result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }

         return result;
      }
   }
}
