/*
 * Carries the state of a suspended ClientSessionManager.saveClient, with a Client and a repository
 * reference, and restarts saveClient with itself on resume.
 */
package app.data2;

import com.cyroren.pz.valueobject.Client;

// Suspended state of ClientSessionManager.saveClient.
public final class ClientLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ClientLookupContinuation(ClientSessionManager viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        // The client argument is null here, so what the resumed call needs must come from these
        // fields or from the owner.
        return owner.saveClient(null, this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final ClientSessionManager owner;

    public Client client;
    public ClientSessionManager repository;
}
