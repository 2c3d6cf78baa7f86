package config

import android.content.Context

/**
 * The SDK's holder of the application context, which its TLS set-up (app.payment.TlsTrustSetup)
 * reads its bundled certificate with.
 */
open class ContextHolder(val appContext: Context)
