/*
 * A no-argument function whose result depends on kind: 0 returns the fragment's viewModelFactory,
 * and any other kind focuses the email field and returns Unit.
 */
package app.profile

class FragmentAction(
    private val fragment: ProfileEditFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.viewModelFactory
            else -> {
                fragment.viewBinding.emailInput.requestFocus()
                Unit
            }
        }
    }
}
