/*
 * Signed-in auth state, carrying the identifier of the authenticated user.
 */
package auth.state

data class Authenticated(
  val userId: String
) : AuthState()
