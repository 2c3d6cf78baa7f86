package app.sdk2

import android.content.Context

/**
 * Stand-in for the Carrot quest support chat SDK's context module (see app/lifecycle/AppContainer.kt):
 * the context its graph hands out (app.injection.DependencyProvider kinds 3 and 7).
 */
class SdkContextHolder(val context: Context?)
