/*
 * The SPay SDK's user profile screen view model (UserProfileFragment's), built over what
 * DependencyGraph's profileFactory holds (analytics, shared payment data, the data contract's
 * kind-1 factory, payment session). The bank user and their OTP settings come with the bank's
 * answer to the SDK's authorization; until a flow sets them, the screen shows its layout's texts.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The bank user as the profile screen shows them. */
data class UserProfile(
    val email: String?,
    val name: String?,
    val phone: String?,
    val imageUrl: String?,
)

/** The bank's settings for the user: the length of the one-time passwords it sends. */
data class ProfileSettings(val otpLength: Int)

/** The profile screen's start and stop, as it reports them to its view model. */
enum class ProfileEvent {
    START,
    STOP,
}

class UserProfileViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    val contract: Any?,
    val session: PaymentSession,
) : BaseViewModel(analytics, dataContract, ResultChannel()) {

    /** The bank user, once the SDK's flow has them. */
    val userFlow: StateFlow<UserProfile?> = MutableStateFlow(null)

    /** The bank's settings for the user, once the SDK's flow has them. */
    val profileFlow: StateFlow<ProfileSettings?> = MutableStateFlow(null)

    /** The screen's start and stop go to the view model's events. */
    fun onEvent(event: ProfileEvent) = handleEvent(event)
}
