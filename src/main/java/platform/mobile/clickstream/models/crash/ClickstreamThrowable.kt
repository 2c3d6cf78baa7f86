package platform.mobile.clickstream.models.crash

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import stacktrace.StackTraceElementParcelSerializer
import stacktrace.StackTraceElementSerializer
import text.sanitize
import text.truncate

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ClickstreamThrowable(

    val crashAction: String = "",

    val message: String? = null,

    var stackTrace: List<@Serializable(with = StackTraceElementSerializer::class) StackTraceElement> = emptyList(),

    val cause: ClickstreamThrowable? = null
) : Parcelable
{
    @Transient
    var dataBaseId: Long = 0L

    // Sanitized crash action and message, capped at MAX_DESCRIPTION_LENGTH; always serialized.
    @EncodeDefault
    val description: String? =
        if (crashAction.isEmpty() && message.isNullOrEmpty()) {
            null
        } else if (!message.isNullOrEmpty()) {
            truncate(
                MAX_DESCRIPTION_LENGTH,
                sanitize(crashAction + message)
            )
        } else {
            truncate(
                MAX_DESCRIPTION_LENGTH,
                sanitize(crashAction)
            )
        }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()?.let { Json.decodeFromString(ListSerializer(StackTraceElementParcelSerializer), it) } ?: emptyList(),
        parcel.readTypedObject(CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(crashAction)
        parcel.writeString(message)
        parcel.writeString(Json.encodeToString(ListSerializer(StackTraceElementParcelSerializer), stackTrace))
        parcel.writeTypedObject(cause, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickstreamThrowable> {
        private const val DEFAULT_EXCEPTION_NAME = "UnhandledException"
        private const val MAX_DESCRIPTION_LENGTH = 2500
        private const val MAX_MESSAGE_LENGTH = 2048
        private const val MAX_INNER_CAUSE_COUNT = 5

        /**
         * This function validates message length
         *
         * @param message The clear text message of the exception.
         *
         * @return validated message, or null if it is empty
         */
        private fun validateMessage(message: String?):String? {
            val finalMessage = sanitize(message)
            return when {
                finalMessage.isEmpty() -> null
                finalMessage.length <= MAX_MESSAGE_LENGTH -> finalMessage
                else -> finalMessage.substring(0, MAX_MESSAGE_LENGTH)
            }
        }

        /**
         * This function creates and return the model for the Clickstream Crash event.
         *
         * @param throwable Unhandled exception which occurred in application.
         * @param stackTraceCount The nesting depth of this throwable in the cause chain; deeper than
         * MAX_INNER_CAUSE_COUNT is dropped.
         *
         * @return Returns the object of Clickstream Throwable model, or null if there is nothing to report
         */
        fun createFromThrowable(
            throwable: Throwable?,
            stackTraceCount: Int = 0
        ): ClickstreamThrowable? {
            var result: ClickstreamThrowable? = null
            if (throwable == null || stackTraceCount > MAX_INNER_CAUSE_COUNT) {
                return result;
            }
            val stackTrace = throwable.stackTrace
            if (!stackTrace.isNullOrEmpty()) {
                val crashAction = throwable.javaClass.canonicalName ?: DEFAULT_EXCEPTION_NAME
                val message = validateMessage(throwable.message)
                val stackTrace2 = throwable.stackTrace.toList()
                val cause = createFromThrowable(throwable.cause, stackTraceCount + 1)
                result = ClickstreamThrowable(crashAction, message, stackTrace2, cause)
            }
            return result
        }

        override fun createFromParcel(parcel: Parcel): ClickstreamThrowable {
            return ClickstreamThrowable(parcel)
        }

        override fun newArray(size: Int): Array<ClickstreamThrowable?> {
            return arrayOfNulls(size)
        }
    }
}
