/*
 * Event requesting full emission for a mode, with an optional auth result and a token-renew flag.
 */
package app.payment

data class AskForFullEmission(
    val mode: EmissionMode,
    val authResult: AuthResult?,
    val isTokenRenewNeeded: Boolean
) : SealedEvent()
