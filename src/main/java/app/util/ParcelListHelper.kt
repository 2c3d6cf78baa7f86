package app.util

/**
 * Builds the query maps that the repositories hand to ApiService.
 */
object ParcelListHelper {
    fun createParams(): HashMap<String, Any> = HashMap()

    /**
     * The argument is not used; it gives an empty map like createParams.
     */
    fun newParams(unused: Any?): HashMap<String, Any> = HashMap()

    fun putLong(value: Long, params: MutableMap<String, Any>, key: String) {
        params[key] = value
    }

    fun putParam(key: String, value: Any, params: MutableMap<String, Any>) {
        params[key] = value
    }

    /**
     * The three parts joined; a null part is written as "null", as string concatenation does.
     */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third
}
