package app.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import spay.sdk.R

/** The user profile screen's quit action: to the logout dialog. */
val buyerContextFactory: NavDirections = ActionOnlyNavDirections(R.id.spay_action_user_profile_to_logout)

/** The user profile screen's pay action: on to the payment screen. */
val queryPrefix: NavDirections = ActionOnlyNavDirections(R.id.spay_action_user_profile_to_payment)
