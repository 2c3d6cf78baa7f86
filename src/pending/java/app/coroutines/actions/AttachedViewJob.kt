/*
 * Ties a coroutine job and a cached TaggedDispatcher to a view's window attachment. relaunch
 * restarts the job and clears the cache. obtainResult returns the cached dispatcher once after a
 * re-attach on the main thread; otherwise it cancels the job and builds a new dispatcher. Attach
 * and detach events act only when observer is set.
 */
package app.coroutines.actions

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.dispatch2.TaggedDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AttachedViewJob(val view: View) : View.OnAttachStateChangeListener {
    // Set when the view is re-attached, so the current result can be reused once.
    var attached: Boolean = false
    var job: Job? = null
    var result: TaggedDispatcher? = null
    var observer: EmptyStateUpdate? = null

    @Synchronized
    fun relaunch() {
        this.job?.cancel(null)
        // Cancelling first keeps only one job from this instance running; clearing result makes
        // the next obtainResult build a fresh one.
        this.job = GlobalScope.launch(Dispatchers.Main, block = ActionContinuation(this, null, 0))
        this.result = null
    }

    @Synchronized
    fun obtainResult(): TaggedDispatcher {
        val result = this.result
        // Reuse needs a cached result, the main thread and a pending re-attach; the flag is
        // consumed, so a second call builds anew.
        if (result != null && Looper.myLooper() == Looper.getMainLooper()) {
            if (this.attached) {
                this.attached = false
                return result
            }
        }
        this.job?.cancel(null)
        this.job = null
        val taggedDispatcher = TaggedDispatcher(this.view, 2)
        this.result = taggedDispatcher
        return taggedDispatcher
    }

    override fun onViewAttachedToWindow(view: View) {
        val emptyStateUpdate = this.observer
        if (emptyStateUpdate != null) {
            this.attached = true
            emptyStateUpdate.handler.submit(emptyStateUpdate.request)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        val emptyStateUpdate = this.observer
        if (emptyStateUpdate != null) {
            val lifecycle: Lifecycle = emptyStateUpdate.lifecycle
            // Cancels the observer's job, then removes the target (when it is a lifecycle
            // observer) and the observer itself from the lifecycle.
            emptyStateUpdate.job.cancel(null)
            val obj = emptyStateUpdate.target
            if (obj is LifecycleObserver) {
                lifecycle.removeObserver(obj)
            }
            lifecycle.removeObserver(emptyStateUpdate)
        }
    }
}
