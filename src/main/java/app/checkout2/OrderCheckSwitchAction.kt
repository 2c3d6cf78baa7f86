package app.checkout2


/**
 * The index picks the action. Index 0 sets "is_today" to true, 1 builds through abstractFactory,
 * and any other index throws (its ContextUtils.create branch is left out).
 */
class OrderCheckSwitchAction(
    private val owner: CheckOrderFragment,
    private val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // tryEmit does not suspend; with no subscriber the event is dropped.
                owner.viewModel.navigationEvents.tryEmit(null)
                owner.viewModel.savedStateHandle.set("is_today", true)
                Unit
            }

            1 -> {
                owner.viewModelFactory.create(owner, owner.arguments)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
