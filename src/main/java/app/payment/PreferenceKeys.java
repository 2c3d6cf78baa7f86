/*
 * Holds the string keys for three values kept in AndroidX DataStore preferences.
 */
package app.payment;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PreferenceKeys
{

    public static final PreferenceKeys INSTANCE = new PreferenceKeys();

    /**
     * Key names must stay unchanged, or values already stored under them are no longer found.
     */
    public static final Preferences.Key uuidKey = PreferencesKeys.stringKey("SPAY_KEY_UUID");

    public static final Preferences.Key initConfigKey = PreferencesKeys.stringKey("SPaySdkInitConfig");

    public static final Preferences.Key appConfigKey = PreferencesKeys.stringKey("APP_CONFIG");
}
