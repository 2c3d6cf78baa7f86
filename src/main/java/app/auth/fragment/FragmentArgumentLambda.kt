/*
 * Returns a value for AuthFragment chosen by index: its factory, a type argument, or, after
 * opening WebActivity, Unit.
 */
package app.auth.fragment

import com.cyroren.pz.ui.web.WebActivity

// Supplies values for AuthFragment; the index selects which one.
class FragmentArgumentLambda(
    val fragment: AuthFragment,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {

        0 -> fragment.viewModelFactory

        1 -> run {

            // With no arguments or no key this falls back to "TYPE_AUTH"; index 2 has no fallback
            // and may return null.
            fragment.arguments?.getString("ARG_TYPE")

                ?: "TYPE_AUTH"

        }

        2 -> run {

            fragment.arguments?.getString("ARG_PROFILE_TYPE")

        }

        3 -> run {

            WebActivity.start(0, fragment.requireContext())
            Unit

        }

        else -> run {

            WebActivity.start(0, fragment.requireContext())
            Unit

        }

    }
}
