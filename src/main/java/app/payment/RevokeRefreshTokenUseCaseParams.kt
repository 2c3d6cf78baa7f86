package app.payment

import app.data2.CartSyncJob

class RevokeRefreshTokenUseCaseParams(
    val authorization: String,
    val effect: CartSyncJob
) {

    override fun toString(): String {
        return "RevokeRefreshTokenUseCaseParams(authorization=$authorization, effect=$effect)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevokeRefreshTokenUseCaseParams) return false
        if (authorization != other.authorization) return false
        if (effect != other.effect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = authorization.hashCode()
        result = 31 * result + effect.hashCode()
        return result
    }

}
