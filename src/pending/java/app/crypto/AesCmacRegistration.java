/*
 * Static registration objects for AES-CMAC keys: a key factory, two mappings from AesCmacKeyEntry
 * to a primitive built by PrimitiveFactory variants 0 and 1, and the type-URL entry.
 */
package app.crypto;

import com.google.crypto.tink.internal.d0_2;

import app.core.KeyPrimitive;
import app.registry.KeyMaterialType;
import app.registry.KeyTypeRegistry;

public abstract class AesCmacRegistration {
    public static final KeyFactoryImpl keyFactory = new KeyFactoryImpl(0);
    public static final d0_2 serializedKeyType = new d0_2(
            AesCmacKeyEntry.class, MacComputation.class, new PrimitiveFactory(/* variant= */ 0));
    public static final d0_2 keyDataType = new d0_2(
            AesCmacKeyEntry.class, KeyPrimitive.class, new PrimitiveFactory(1));

    static {
        // Static initializers run in source order, so this call comes after the three fields above
        // and before keyTypeInfo is built.
        KeyTypeRegistry.ensureRegistered();
    }

    public static final com.google.crypto.tink.internal.j_2 keyTypeInfo = new com.google.crypto.tink.internal.j_2(
            "type.googleapis.com/google.crypto.tink.AesCmacKey",
            KeyPrimitive.class,
            KeyMaterialType.SYMMETRIC);
}
