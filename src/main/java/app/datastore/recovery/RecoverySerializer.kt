package app.datastore.recovery

import androidx.datastore.core.Serializer
import androidx.datastore.core.okio.OkioSerializer
import java.io.InputStream
import java.io.OutputStream
import okio.buffer
import okio.sink
import okio.source

/**
 * Gives an Okio serializer (such as PreferencesSerializer) the stream form that the file-name
 * dataStore delegate takes: reads and writes go through [delegate] over buffered Okio views of
 * the streams. [form] is the form the caller builds (the secure token store builds 2); the
 * conversion is the same for every form.
 */
class RecoverySerializer<T>(
    private val delegate: OkioSerializer<T>,
    private val form: Int
) : Serializer<T> {

    override val defaultValue: T
        get() = delegate.defaultValue

    override suspend fun readFrom(input: InputStream): T =
        delegate.readFrom(input.source().buffer())

    override suspend fun writeTo(t: T, output: OutputStream) {
        val sink = output.sink().buffer()
        delegate.writeTo(t, sink)
        // The buffered bytes reach the stream here; the stream itself is closed by DataStore.
        sink.flush()
    }
}
