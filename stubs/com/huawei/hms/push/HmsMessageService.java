/*
 * Stand-in for com.huawei.hms.push.HmsMessageService of Huawei's HMS Push SDK, which no registry
 * here serves. It is a plain Service that never receives a message or a token: HMS is never
 * available here (see HuaweiApiAvailability).
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
