/*
 * Stand-in for an action class of the SPay payment SDK (held in the tree under app/payment) that no
 * file of the tree declares: app.injection.DependencyProvider kind 11 builds it with index 7 for
 * SdkComponent's bankBindingProvider. Nothing in the tree reads it, so only its constructor is here.
 */
package app.mvi

class IndexedAction(val index: Int)
