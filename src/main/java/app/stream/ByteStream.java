package app.stream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * An input stream read through unchanged; mode is the kind of stream its caller asks for.
 */
public final class ByteStream extends FilterInputStream {

    public final int mode;

    public ByteStream(InputStream in, int mode) {
        super(in);
        this.mode = mode;
    }
}
