// Stand-in for the connecting thread of the library whose race of socket connects
// app.support2.MultiHelper.setSocket settles (not served): the first socket wins and the other
// attempts are failed and interrupted.
package connect

open class ConnectThread : Thread() {
    @Volatile @JvmField var failure: Exception? = null

    open fun fail(e: Exception) {
        failure = e
    }
}
