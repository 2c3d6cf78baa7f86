package auth.state

/**
 * State of authentication: [Authenticated] with a userId, or [Failed] with the error.
 */
sealed class AuthState
