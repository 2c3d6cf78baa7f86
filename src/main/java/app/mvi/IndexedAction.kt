/*
 * An action of the SPay payment SDK: app.injection.DependencyProvider kind 11 builds it with index
 * 7 for SdkComponent's bankBindingProvider. Nothing in the tree reads it, so it holds its index only.
 */
package app.mvi

class IndexedAction(val index: Int)
