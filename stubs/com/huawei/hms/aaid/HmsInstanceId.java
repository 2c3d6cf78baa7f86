/*
 * Stand-in for com.huawei.hms.aaid.HmsInstanceId of Huawei's HMS Push SDK, which no registry here
 * serves. It has no push token to give: getToken answers null.
 */
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        return null;
    }
}
