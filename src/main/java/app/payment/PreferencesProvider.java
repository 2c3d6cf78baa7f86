package app.payment;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Builds SharedPreferences from a Context, an int and a Function0, and names them.
 */
public interface PreferencesProvider {
    SharedPreferences createPreferences(Context context, int i, Function0 function0);

    String getPreferencesName();
}
