/*
 * Result asking for a full emission in a given mode, with an optional AuthResult; equals, hashCode
 * and toString all cover mode, authResult and the derived renewal flag.
 */
package app.payment

class AskForFullEmission(
    val mode: EmissionMode,
    val authResult: AuthResult?,
) : ResultBase() {
    /**
     * True exactly when authResult is present, so a null authResult never flags a token renewal.
     */
    val isTokenRenewNeeded = authResult != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskForFullEmission) return false

        if (mode != other.mode) return false
        if (authResult != other.authResult) return false
        if (isTokenRenewNeeded != other.isTokenRenewNeeded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + (authResult?.hashCode() ?: 0)
        result = 31 * result + (if (isTokenRenewNeeded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AskForFullEmission(mode=$mode, authResult=$authResult, isTokenRenewNeeded=$isTokenRenewNeeded)"
    }
}
