/*
 * Result carrying a session id, equal and hashed by that id alone. Its text form is labeled
 * StartBindingOTP rather than with the class name.
 */
package app.payment

class StartBindingOtp2(
    val sessionId: String
) : ResultBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StartBindingOtp2) {
            return false
        }
        return sessionId == other.sessionId
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun toString(): String {
        return "StartBindingOTP(sessionId=$sessionId)"
    }
}
