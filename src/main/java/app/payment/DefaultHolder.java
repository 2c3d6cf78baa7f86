package app.payment;

import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;

public interface DefaultHolder {
    /**
     * Read once when the interface initialises; later reassignments of instance are not seen.
     */
    public static final SessionPreferenceKeys defaultInstance = SessionPreferenceKeys.instance;

    /**
     * Whether the SDK's DataStore holds a value under [key] (suspends; the result is a Boolean).
     */
    Object readPreference(Preferences.Key<String> key, Continuation<? super Boolean> continuation);
}
