/*
 * A SealedEvent carrying a LoadingStatus; equality and hashing delegate entirely to that status,
 * so events with equal statuses compare equal.
 */
package app.payment

class ShowLoadingScreen(val loadingStatus: LoadingStatus) : SealedEvent() {
    override fun toString(): String {
        return "ShowLoadingScreen(loadingStatus=$loadingStatus)"
    }

    override fun hashCode(): Int {
        return loadingStatus.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowLoadingScreen) return false
        if (loadingStatus != other.loadingStatus) return false
        return true
    }
}
