package com.cyroren.pz.analytics

import androidx.fragment.app.Fragment

/** Logs the event name, as AnUtils.logFirebaseEvent does. */
fun Fragment.trackEvent(name: String) = AnUtils.logFirebaseEvent(name)
