/*
 * Stand-in for com.huawei.hmf.tasks.Task of Huawei's HMS Core SDK, which no registry here serves.
 * Only the listener registration the app calls is here. The HMS stand-ins hand out tasks that have
 * already failed (HMS Core is missing), so a success listener is never called and a failure
 * listener is called at once.
 */
package com.huawei.hmf.tasks;

public class Task<TResult> {

    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        listener.onFailure(exception);
        return this;
    }
}
