/*
 * Stand-in for com.huawei.hms.common.ResolvableApiException of Huawei's HMS Core SDK, which no
 * registry here serves: an HMS error the user can resolve through the pending intent it carries.
 * Without HMS Core nothing throws it.
 */
package com.huawei.hms.common;

import android.app.PendingIntent;

public class ResolvableApiException extends Exception {

    private final PendingIntent resolution;

    public ResolvableApiException(String message, PendingIntent resolution) {
        super(message);
        this.resolution = resolution;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
