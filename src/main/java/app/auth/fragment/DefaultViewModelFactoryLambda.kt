/*
 * Returns the default view model factory of the activity hosting AuthFragment; requireActivity
 * throws if the fragment is detached.
 */
package app.auth.fragment

import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryLambda(
    val fragment: AuthFragment,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = fragment.requireActivity().defaultViewModelProviderFactory
}
