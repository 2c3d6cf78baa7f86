/*
 * Adapts a lambda to a transition listener that runs it only when a transition ends, while start,
 * pause, resume and cancel events do nothing.
 */
package app.ui5

import androidx.transition.Transition

class TransitionCallbackAdapter(val callback: (Transition) -> Unit) :
    Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        callback.invoke(transition)
    }
    override fun onTransitionCancel(transition: Transition) = Unit
    override fun onTransitionPause(transition: Transition) = Unit
    override fun onTransitionResume(transition: Transition) = Unit
    override fun onTransitionStart(transition: Transition) = Unit
}
