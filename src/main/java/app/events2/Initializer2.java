package app.events2;

import android.content.Context;

/**
 * Starts work with an Android Context and reports the outcome through a Callback2.
 */
public interface Initializer2 {
    void initialize(Context context, Callback2 callback);
}
