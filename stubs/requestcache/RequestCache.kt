// Stand-in for Huawei Location Kit's cache of running location requests (HMS is not served here).
package requestcache

class RequestCache private constructor() {
    private val requests = HashSet<Any>()

    @Synchronized
    fun add(request: Any) {
        requests.add(request)
    }

    @Synchronized
    fun remove(request: Any) {
        requests.remove(request)
    }

    companion object {
        private val INSTANCE = RequestCache()

        @JvmStatic
        fun getInstance(): RequestCache = INSTANCE
    }
}
