/*
 * Two DataStore preference keys, both String-typed, name the refresh data and session id entries;
 * the class also exposes one shared instance.
 */
package app.payment;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class SessionPreferenceKeys {
    public static final SessionPreferenceKeys instance = new SessionPreferenceKeys();
    public static final Preferences.Key<String> refreshDataKey = PreferencesKeys.stringKey("X-Sdk-Refresh-Data");
    public static final Preferences.Key<String> sessionIdKey = PreferencesKeys.stringKey("X-Sdk-Id-Key");
}
