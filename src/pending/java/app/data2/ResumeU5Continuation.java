package app.data2;

public final class ResumeU5Continuation extends fm.c {
   public int label;
   public Object result;
   public final ParameterRepository repository;

   public ResumeU5Continuation(ParameterRepository repository, fm.c completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // fetchParameters is re-entered with null as its first argument and only the sign bit set.
      return this.repository.fetchParameters(null, this);
   }
}
