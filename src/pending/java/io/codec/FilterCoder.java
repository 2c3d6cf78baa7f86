/*
 * Base for stream decoders. Subclasses implement decode and may override prepare, which returns
 * null by default. Each instance keeps the classes it was given at construction.
 */
package io.codec;

import java.io.IOException;
import java.io.InputStream;

public abstract class FilterCoder {
    public final Class[] supportedClasses;

    public Object prepare(ScopedProvider coder) throws IOException {
        return null;
    }

    public abstract InputStream decode(String archiveName, InputStream in, long uncompressedLength, ScopedProvider coder, byte[] password, int maxMemoryLimitInKb) throws IOException;

    public FilterCoder(Class... supportedClasses) {
        // If a caller passes an array for the varargs parameter, that same array object is stored.
        this.supportedClasses = supportedClasses;
    }
}
