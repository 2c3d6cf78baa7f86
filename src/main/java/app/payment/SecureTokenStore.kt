package app.payment

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.InputStream
import java.io.OutputStream

/**
 * A serializer that reads what [delegate] reads, and any failure to read other than a corrupt file
 * as the default value, so the secure-token store never fails to open on a bad read.
 */
class SafeReadSerializer<T>(private val delegate: Serializer<T>) : Serializer<T> {
    override val defaultValue: T
        get() = delegate.defaultValue

    override suspend fun readFrom(input: InputStream): T =
        try {
            delegate.readFrom(input)
        } catch (e: CorruptionException) {
            throw e
        } catch (e: Exception) {
            delegate.defaultValue
        }

    override suspend fun writeTo(t: T, output: OutputStream) = delegate.writeTo(t, output)
}

/** The secure-token store's answers to a corrupt file. */
object CorruptionHandlers {
    /** The file is replaced by empty preferences. */
    val replaceFile: (CorruptionException) -> Preferences = { emptyPreferences() }
}
