/*
 * FilterCoder that decodes by wrapping the input in the stream that the BranchFilter opens with
 * the default buffer cache. The length, coder, password and memory limit arguments are not used.
 */
package io.codec;

import compress.filters.BranchFilter;
import compress.filters.BufferCache;

import java.io.IOException;
import java.io.InputStream;

public final class BcjFilterCoder extends FilterCoder {
    public final BranchFilter filterFactory;

    public BcjFilterCoder(BranchFilter filter) {
        this.filterFactory = filter;
    }

    @Override
    public final InputStream decode(String archiveName, InputStream in, long uncompressedLength, ScopedProvider coder, byte[] password, int maxMemoryLimitInKb) throws IOException {
        try {
            return this.filterFactory.openInput(in, BufferCache.DEFAULT);
        } catch (AssertionError e) {
            throw new IOException(
                    "BCJ filter used in " + archiveName + " needs XZ for Java > 1.4 - see https://commons.apache.org/proper/commons-compress/limitations.html#7Z",
                    e);
        }
    }
}
