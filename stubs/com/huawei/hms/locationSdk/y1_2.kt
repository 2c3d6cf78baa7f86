package com.huawei.hms.locationSdk

/**
 * Stand-in for `com.huawei.hms.locationSdk.y1_2`, a Runnable of Huawei's location SDK (R8 name,
 * case-numbered) that is not on the class path. app/async/SdkResultCallback posts case 2 a second
 * after a chat SDK call of type 3 answers true; nothing in the tree shows what that case does, and
 * no location service starts here, so it runs nothing.
 */
class y1_2(val case: Int) : Runnable {
    override fun run() {
    }
}
