package app.data2;

import app.checkout.CheckoutFlowCollector;
import kotlin.Unit;

public final class CollectWrapper implements cn.j_2 {
   public final int mode;
   public final cn.j_2 upstream;
   public final Object argument;
   public final boolean flag;

   public CollectWrapper(cn.j_2 upstream, Object argument, boolean flag, int mode) {
      this.mode = mode;
      this.upstream = upstream;
      this.argument = argument;
      this.flag = flag;
   }

   @Override
   public final Object collect(cn.k_2 collector, dm.c completion) {
      // Mode 0 needs argument to be a CityRepository3, any other mode a CityRepository; the wrong
      // type throws ClassCastException. Any result but the suspension marker becomes Unit.
      switch(this.mode) {
      case 0:
         Object collected = this.upstream.collect(new CheckoutFlowCollector(collector, (CityRepository3)this.argument, this.flag, 1), completion);
         if(collected != em.a_2.COROUTINE_SUSPENDED) {
            collected = Unit.INSTANCE;
         }

         return collected;
      default:
         Object result = this.upstream.collect(new CheckoutFlowCollector(collector, (CityRepository)this.argument, this.flag, 2), completion);
         if(result != em.a_2.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }

         return result;
      }
   }
}
