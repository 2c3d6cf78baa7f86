package app.lifecycle

/**
 * The SPay screens' lifecycle collector (LogoutFragment kind 12, CardSelectionFragment kind 10), built
 * as `FlowCollectorTask(fragment, state, flow, null, binding, target, kind)`: the same R8 class as
 * app.data2.DialogPresenterCoroutine, whose BaseBindingFragment2 constructor takes exactly these
 * arguments and whose kinds 10 and 12 run the flow block under repeatOnLifecycle.
 */
typealias FlowCollectorTask = app.data2.DialogPresenterCoroutine
