package app.payment;

// Suspension state of BindingRepository.fetch
public final class BindingRepositoryContinuation extends fm.c {
    /**
     * repository, params and scope keep fetch's values alive across a suspension point.
     */
    public BindingRepository repository;

    public GetFullEmissionUseCaseRequestParams params;

    public zm.t_2 scope;

    public BindingRepository savedRepository;

    public Object suspendResult;

    public int suspendState;

    public final BindingRepository owner;

    public BindingRepositoryContinuation(BindingRepository bindingRepository, dm.c continuation) {
        super(continuation);
        this.owner = bindingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The sign bit flags a resume, so fetch continues from this saved state.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
