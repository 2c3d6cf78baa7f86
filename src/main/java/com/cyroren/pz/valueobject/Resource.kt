/*
 * Wraps a value with a loading, success or error status and an optional Throwable, built through
 * the companion factories. The boolean getters only test status. map carries status and error over
 * to a new payload type, so a failed result keeps its error after its data is converted.
 */
package com.cyroren.pz.valueobject

data class Resource<T>(
    val status: Status,
    val data: T? = null,
    val error: Throwable? = null
) {
    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    val isSucceed get()= status == Status.SUCCESS

    val isError get()= status == Status.ERROR

    val isLoading get()=status == Status.LOADING

    /**
     * The data argument replaces the payload outright and is not derived from the current data.
     */
    fun <R> map(data: R?): Resource<R> {
        return Resource(status, data, error)
    }

    companion object {
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(
                status = Status.LOADING,
                data = data
            )
        }

        /**
         * Both arguments are optional, so an error result can have no Throwable and still hold
         * data.
         */
        fun <T> error(error: Throwable? = null, data: T? = null): Resource<T> {
            return Resource(
                status = Status.ERROR,
                data = data,
                error = error
            )
        }

        fun <T> success(data: T? = null): Resource<T> {
            return Resource(
                status = Status.SUCCESS,
                data = data
            )
        }
    }
}
