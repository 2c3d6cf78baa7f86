/*
 * Stand-in for com.huawei.hmf.tasks.Task of Huawei's HMS Core SDK, which no registry here serves.
 * Only the listener registration the app calls is here. The HMS stand-ins hand out tasks that are
 * already complete: a success listener is called at once with the result, a failure listener at
 * once with the exception.
 */
package com.huawei.hmf.tasks;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    public Task(TResult result) {
        this.result = result;
        this.exception = null;
    }

    public Task(Exception exception) {
        this.result = null;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
