package app.sdk2

import android.content.Context

/**
 * The chat SDK's context module: the context its graph hands out (app.injection.DependencyProvider
 * kinds 3 and 7).
 */
class SdkContextHolder(val context: Context?)
