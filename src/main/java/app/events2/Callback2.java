/*
 * Callback that receives either a failure or a string result tagged with its SourceType.
 */
package app.events2;

public interface Callback2 {
    void onError(Throwable th);

    void onResult(String str, SourceType sourceType);
}
