// Stand-in for Huawei Location Kit's SDM support manager (HMS is not served here): the latest
// recognized activity type.
package sdm

open class SdmSupportManager {
    @Volatile @JvmField var activityType: Int = -1
}
