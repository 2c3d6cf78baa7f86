/*
 * Auth state for a failed attempt, holding the throwable behind it.
 */
package auth.state

data class Failed(
  val error: Throwable
) : AuthState()
