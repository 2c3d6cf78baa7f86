/*
 * Stand-in for com.huawei.agconnect.AGConnectOptions of Huawei's AppGallery Connect core SDK, which
 * no registry here serves. It holds no configuration: every value is null.
 */
package com.huawei.agconnect;

public class AGConnectOptions {

    public String getString(String path) {
        return null;
    }
}
