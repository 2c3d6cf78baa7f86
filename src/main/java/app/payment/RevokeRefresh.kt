package app.payment

import app.imaging.SdkBase

internal class RevokeRefresh(val result: SdkBase) : ResultBase() {
    override fun toString(): String {
        return "RevokeRefresh(result=$result)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevokeRefresh) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

}
