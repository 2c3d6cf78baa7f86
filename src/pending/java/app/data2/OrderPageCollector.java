package app.data2;

import app.checkout.OperatorCollector;
import app.search.SourceFlow;
import kotlin.Unit;

public final class OrderPageCollector implements cn.j_2 {
   public final int mode;
   public final SourceFlow source;

   public OrderPageCollector(SourceFlow source, int mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object collect(cn.k_2 collector, dm.c completion) {
      Object result;
      // Mode 0 wraps the collector with code 19 and any other mode with 20; any result except the
      // suspension marker is turned into Unit.
      switch(this.mode) {
      case 0:
         result = this.source.collect(new OperatorCollector(collector, 19), completion);
         if(result != em.a_2.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }
         break;
      default:
         Object collected = this.source.collect(new OperatorCollector(collector, 20), completion);
         result = collected;
         if(collected != em.a_2.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
