/*
 * A two-argument suspend lambda that sorts a list by distance from a fixed location through
 * FavoriteStoreRepository.sortByDistance. invoke builds a fresh copy bound to the list through
 * create and runs it at once with Unit as the resume value, so invoke never writes items on the
 * object it is called on. Both modes do the same work; the mode only carries over into each copy.
 */
package app.data2;

import android.location.Location;
import kotlin.Unit;

import java.util.List;

public final class LocationBatchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int mode;
   /**
    * The list to sort; it is set only on instances built by create.
    */
   public Object items;
   public final Location location;
   public final FavoriteStoreRepository repository;

   public LocationBatchCoroutine(FavoriteStoreRepository repository, Location location, kotlin.coroutines.Continuation completion, int mode) {
      super(2, completion);
      this.mode = mode;
      this.repository = repository;
      this.location = location;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      Location location;
      switch(this.mode) {
      case 0:
         location = this.location;
         // Mode 0 stays 0 in copies and any other mode becomes 1, so a lambda made with mode 5
         // yields copies with mode 1.
         LocationBatchCoroutine created = new LocationBatchCoroutine(this.repository, location, completion, 0);
         created.items = value;
         completion = created;
         break;
      default:
         location = this.location;
         LocationBatchCoroutine copy = new LocationBatchCoroutine(this.repository, location, completion, 1);
         copy.items = value;
         completion = copy;
      }

      return completion;
   }

   @Override
   public final Object invoke(Object items, Object completion) {
      Object result;
      switch(this.mode) {
      case 0:
         result = ((LocationBatchCoroutine)this.create((List)items, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         break;
      default:
         result = ((LocationBatchCoroutine)this.create((List)items, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }

      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int mode = this.mode;
      Location location = this.location;
      FavoriteStoreRepository repository = this.repository;
      Object sorted;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended;
      switch(mode) {
      case 0:
         suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         // A failed resume value is rethrown here before any sorting; the Unit passed by invoke
         // goes through.
         kotlin.ResultKt.throwOnFailure(result);
         // No continuation is passed, so the sort runs to completion before this method returns
         // its value.
         sorted = FavoriteStoreRepository.sortByDistance(repository, (List)this.items, location);
         break;
      default:
         suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         sorted = FavoriteStoreRepository.sortByDistance(repository, (List)this.items, location);
      }

      return sorted;
   }
}
