package app.payment

import android.content.Context

/**
 * Holds the context whose DataStore (the SDK's `dataStore`) PreferenceStore reads.
 */
class ProfileManager(val context: Context)
