/*
 * Loading state carrying a LoadingStatus, printed as ShowLoading(loadingStatus=...).
 */
package app.payment

data class ShowLoadingState(val loadingStatus: LoadingStatus) : LoadingState() {
    override fun toString(): String = "ShowLoading(loadingStatus=$loadingStatus)"
}
