/*
 * Stand-in for com.huawei.hms.push.HmsMessaging of Huawei's HMS Push SDK, which no registry here
 * serves. Turning auto-init on does nothing: HMS is never available here.
 */
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {

    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
