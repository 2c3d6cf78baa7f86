/*
 * Saves an ApiService and a text between suspensions of SearchSuggestionsLambda.produce, which it
 * calls again with itself each time the coroutine resumes.
 */
package app.data2;

import com.cyroren.pz.api.ApiService;

public final class ResumeApiCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ApiService apiService;
   public int label;
   public Object result;
   public final SearchSuggestionsLambda block;
   public String savedText;

   public ResumeApiCodeContinuation(SearchSuggestionsLambda block, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.block = block;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For example, a label of 1 becomes -2147483647 and the low bits stay intact.
      this.label |= Integer.MIN_VALUE;
      return this.block.produce(this);
   }
}
