package io.jaldafen.android.presentation.mvp.notifications

import android.app.Activity

/**
 * Stand-in for the Carrot quest support chat SDK's PushTapActivity (the activity a chat push
 * notification opens), which no registry here serves. No chat push ever arrives here; the app
 * only finishes it (app/data2/LoginCallback).
 */
open class PushTapActivity : Activity()
