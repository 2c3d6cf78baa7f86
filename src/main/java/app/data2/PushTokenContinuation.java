/*
 * Keeps a push token, a flag and a repository across suspensions of
 * ItemsRepository.uploadCartChanges, and re-enters it with false and itself on resume.
 */
package app.data2;

import com.cyroren.pz.valueobject.PushToken;

public final class PushTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public boolean flag;
   public int label;
   public PushToken pushToken;
   public Object result;
   public final ItemsRepository repository;
   public ItemsRepository savedRepository;

   public PushTokenContinuation(ItemsRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 2 becomes -2147483646; the other fields stay as the last run left them.
      this.label |= Integer.MIN_VALUE;
      return this.repository.uploadCartChanges(false, this);
   }
}
