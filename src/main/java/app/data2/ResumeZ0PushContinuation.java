/*
 * Keeps a PushToken and a saved SessionRepository across suspensions of
 * SessionRepository.sendPushToken, and re-enters that method with null and itself when resumed.
 */
package app.data2;

import com.cyroren.pz.valueobject.PushToken;

public final class ResumeZ0PushContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public SessionRepository savedRepository;
   public PushToken pushToken;
   public final SessionRepository repository;
   public int label;

   public ResumeZ0PushContinuation(SessionRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For example, a label of 3 becomes -2147483645 while the other fields stay as saved.
      this.label |= Integer.MIN_VALUE;
      return this.repository.sendPushToken(null, this);
   }
}
