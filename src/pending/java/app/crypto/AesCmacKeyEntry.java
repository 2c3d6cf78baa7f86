/*
 * Value holder for an AES-CMAC key: its key data, wrapped parameters, output prefix type and ID
 * requirement, each returned unchanged by the KeyBase accessors.
 */
package app.crypto;

import app.adapter.WrappedAdapter;
import app.core.KeyHandle;
import app.prefix.OutputPrefixType;

public final class AesCmacKeyEntry extends KeyBase {
    public final Buffers keyData;
    public final WrappedAdapter parameters;
    public final OutputPrefixType outputPrefix;
    public final Integer idRequirement;

    public AesCmacKeyEntry(Buffers keyBytes, WrappedAdapter wrapped, OutputPrefixType type, Integer idReq) {
        this.keyData = keyBytes;
        this.parameters = wrapped;
        this.outputPrefix = type;
        this.idRequirement = idReq;
    }

    @Override
    public final Integer getIdRequirement() {
        return this.idRequirement;
    }

    @Override
    public final KeyHandle getKeyHandle() {
        // The key data serves as the key handle, and its keySize field is the value
        // PrimitiveFactory compares against 32.
        return this.keyData;
    }

    @Override
    public final OutputPrefixType getOutputPrefix() {
        return this.outputPrefix;
    }
}
