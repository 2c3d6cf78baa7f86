package com.cyroren.pz.analytics

import androidx.fragment.app.Fragment

/** Logs a view of this fragment's screen under [screenName] (AnUtils.trackScreen). */
fun Fragment.trackScreen(screenName: String) {
    AnUtils.trackScreen(screenName)
}
