/*
 * Receives Firebase Cloud Messaging pushes and hands each message's data map to PushDataHandler,
 * with this service acting as both the context and the PushClient. clientRepository is lateinit,
 * so reading it before it is assigned throws.
 */
package com.cyroren.pz.notifications

import app.core.contracts.HasAndroidInjector
import app.data2.SessionRepository
import app.delivery.PushClient
import app.push.PushDataHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmService : FirebaseMessagingService(), PushClient {

    override lateinit var clientRepository: SessionRepository


    /**
     * The injector call runs before super.onCreate.
     */
    override fun onCreate() {
        (application as HasAndroidInjector).androidInjector().unregister(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {

    }

    override fun onMessageReceived(message: RemoteMessage) {
        PushDataHandler.handle(this, this, message.data)
    }
}
