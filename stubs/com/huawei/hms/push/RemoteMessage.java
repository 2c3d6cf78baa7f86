/*
 * Stand-in for com.huawei.hms.push.RemoteMessage of Huawei's HMS Push SDK, which no registry here
 * serves: a push message carrying its data payload as a map.
 */
package com.huawei.hms.push;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> dataOfMap;

    public RemoteMessage(Map<String, String> dataOfMap) {
        this.dataOfMap = dataOfMap;
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap == null ? Collections.<String, String>emptyMap() : dataOfMap;
    }
}
