package main

import android.content.Intent

/** What the main view model asks its host activity to do. */
sealed class Action {
    /** Start the activity of this intent. */
    class LaunchIntent(val intent: Intent) : Action()
}
