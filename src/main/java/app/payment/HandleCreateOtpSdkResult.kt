/*
 * A SealedEvent wrapping a ConfirmFailure, shown and hashed together with a fixed timer value.
 */
package app.payment

/**
 * This is the same for every instance, so it is not a constructor field.
 */
private const val timerTime: Long = 45000

class HandleCreateOtpSdkResult(
    val result: ConfirmFailure
) : SealedEvent() {
    override fun toString(): String =
        "HandleCreateOtpSdkResult(result=$result, timerTime=$timerTime)"

    override fun hashCode(): Int {
        var result1 = result.hashCode()
        // Because timerTime never varies, mixing it in keeps equal results hashing equally, even
        // though equals compares only result.
        result1 = 31 * result1 + timerTime.hashCode()
        return result1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandleCreateOtpSdkResult) return false

        if (result != other.result) return false

        return true
    }
}
