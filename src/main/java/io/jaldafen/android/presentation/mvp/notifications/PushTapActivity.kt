package io.jaldafen.android.presentation.mvp.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.jaldafen.android.presentation.container.SdkContainerActivity

/**
 * The chat SDK's activity a chat push notification opens: it opens the SDK's container on the
 * conversation the push names ("conversation_id"), marked as started from a notification so that
 * leaving the chat goes back to the app, and closes itself (as app.data2.LoginCallback does for
 * it after an SDK call).
 */
open class PushTapActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationId = intent.getStringExtra(SdkContainerActivity.EXTRA_CONVERSATION_ID)
        startActivity(
            Intent(this, SdkContainerActivity::class.java)
                .putExtra(SdkContainerActivity.EXTRA_CONVERSATION_ID, conversationId)
                .putExtra("started_from_notification", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }
}
