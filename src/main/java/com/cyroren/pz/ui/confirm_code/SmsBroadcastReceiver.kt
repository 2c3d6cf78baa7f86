package com.cyroren.pz.ui.confirm_code

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever's broadcast while the confirm-code screen listens, and hands the code
 * read from the message (the first 4 digits in a row, as long as the code field takes) to
 * [listener]. A timeout, a failed status or a message without such a code hands nothing.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    var listener: ((String) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        val code = Regex("\\d{4}").find(message)?.value ?: return
        listener?.invoke(code)
    }
}
