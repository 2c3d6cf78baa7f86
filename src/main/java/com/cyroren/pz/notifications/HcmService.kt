/*
 * Receives Huawei Mobile Services pushes and hands each message's data map to PushDataHandler,
 * with this service as both the context and the PushClient, the same path FcmService uses.
 * onNewToken only defers to the superclass.
 */
package com.cyroren.pz.notifications

import app.core.contracts.HasAndroidInjector
import app.data2.SessionRepository
import app.delivery.PushClient
import app.push.PushDataHandler
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HcmService : HmsMessageService(), PushClient {

    override lateinit var clientRepository: SessionRepository


    override fun onCreate() {
        (application as HasAndroidInjector).androidInjector().unregister(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The message's data payload as a map, which is the same shape FcmService passes to the
        // handler.
        val dataOfMap = remoteMessage.dataOfMap
        PushDataHandler.handle(this, this, dataOfMap)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

}
