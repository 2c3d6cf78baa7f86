/*
 * A bound service that returns the binder of an AppAccountAuthenticator, which onCreate builds
 * before any onBind call reads it.
 */
package com.cyroren.pz.ui.account

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.account.AppAccountAuthenticator

class AccountService : Service() {

    override fun onBind(intent: Intent): IBinder =
        authenticator.iBinder

    lateinit var authenticator: AppAccountAuthenticator

    override fun onCreate() {
        authenticator = AppAccountAuthenticator(this)
    }
}
