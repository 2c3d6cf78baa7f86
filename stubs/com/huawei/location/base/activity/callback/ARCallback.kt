// Stand-in for HMS Location Kit's activity recognition callback (HMS is not served here).
package com.huawei.location.base.activity.callback

import com.huawei.hms.location.entity.activity.ActivityRecognitionResult

interface ARCallback {
    fun onActivityRecognition(result: ActivityRecognitionResult?)
}
