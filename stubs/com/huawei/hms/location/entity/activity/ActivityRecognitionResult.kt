// Stand-in for HMS Location Kit's activity recognition result (HMS is not served here).
package com.huawei.hms.location.entity.activity

class DetectedActivity(@JvmField val type: Int, @JvmField val confidence: Int)

class ActivityRecognitionResult(@JvmField val probableActivities: List<DetectedActivity>?)
