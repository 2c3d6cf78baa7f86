/*
 * Stand-in for Retrofit's package-private DefaultCallAdapterFactory.ExecutorCallbackCall (R8 renamed
 * it into package http): a Call whose callbacks are posted to the callback executor. Retrofit keeps
 * the class private, so the tree's callers can't reach the real one.
 */
package http;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps a Call so that enqueue's callbacks run on the executor, and a response that arrives after
 * cancel becomes a Canceled failure; every other method passes to the delegate.
 */
public final class ExecutorCall<T> implements Call<T> {
    public final Executor executor;
    public final Call<T> delegate;

    public ExecutorCall(Executor executor, Call<T> delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        // A null callback is not checked here, whereas Retrofit's own version throws
        // NullPointerException at once.
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                executor.execute(() -> {
                    if (delegate.isCanceled()) {
                        callback.onFailure(ExecutorCall.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(ExecutorCall.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                executor.execute(() -> callback.onFailure(ExecutorCall.this, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call<T> clone() {
        return new ExecutorCall<>(executor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
