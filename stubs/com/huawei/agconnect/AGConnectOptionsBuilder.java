/*
 * Stand-in for com.huawei.agconnect.AGConnectOptionsBuilder of Huawei's AppGallery Connect core SDK,
 * which no registry here serves. No agconnect-services.json is read: every value is null.
 */
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {

    public AGConnectOptions build(Context context) {
        return new AGConnectOptions();
    }
}
