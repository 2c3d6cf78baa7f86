package app.campaign

import android.content.Context

/** The SBP SDK's network monitor, built by its Koin core module for the bank list screen. */
class NetworkMonitor(context: Context)
