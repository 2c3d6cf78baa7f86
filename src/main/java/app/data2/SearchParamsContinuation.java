package app.data2;

// Suspended state of GroupsNetworkResource.fetchFromNetwork.
public final class SearchParamsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SearchParamsContinuation(GroupsNetworkResource viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Setting the sign bit marks a resume of the suspended fetchFromNetwork; the low bits keep the
        // label.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.fetchFromNetwork(null, null, null, 0, this);
    }

    public int suspendLabel;
    public Object resumeValue;
    public final GroupsNetworkResource owner;

    /**
     * Values kept across suspension points of fetchFromNetwork.
     */
    public int intValue;

    public GroupsNetworkResource repository;
    public String stringValue;
    public Boolean booleanValue;
    public Long longValue;
}
