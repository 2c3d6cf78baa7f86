/*
 * One class serves three interfaces, and the int given to the constructor chooses what b and
 * dispatch do. apply serializes a message to UTF-8 text bytes whatever the variant is. In b,
 * variants 0 and 1 check a 32-byte AES-CMAC key, 2 and 3 wrap an HMAC key, and any other value
 * handles a serialized key. dispatch forwards a car host binder to one host call. The static
 * methods at the end use no instance state.
 */
package app.crypto;

import android.content.res.Configuration;
import android.graphics.Insets;
import android.os.RemoteException;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;
import android.window.OnBackInvokedDispatcher;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.HostCall;
import androidx.car.app.IAppHost;
import androidx.car.app.ICarHost;
import androidx.car.app.constraints.IConstraintHost;
import androidx.car.app.navigation.INavigationHost;
import androidx.car.app.navigation.NavigationManager;

import app.core.KeyPrimitive;
import app.message.SerializableMessage;
import app.sdk.SdkHelper;
import app.storage.AppUtils;
import app.transform.BodyTransformer;
import app.vector.VectorPaths;

import com.google.crypto.tink.internal.e0_2;
import com.google.crypto.tink.internal.i0_2;
import com.google.crypto.tink.internal.v_2;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;

import app.mac.MacPrimitive;
import app.mac.NoOpPrimitive;
import app.hmac.HmacPrimitive;
import app.text.TextSerializer;

public final class PrimitiveFactory implements e0_2, BodyTransformer, HostCall {
    /**
     * Final, so one instance keeps one behaviour. A value with no case of its own falls into the
     * default branch of each switch.
     */
    public final int variant;

    public PrimitiveFactory(int i) {
        this.variant = i;
    }

    @Override
    public Object apply(Object obj) {
        SerializableMessage header = (SerializableMessage) obj;
        // Calling getClass() on null throws NullPointerException, so this line fails fast when
        // SdkHelper.helper is unset.
        SdkHelper.helper.getClass();
        TextSerializer textSerialise = TextSerializer.DEFAULT;
        return textSerialise.serialize(header).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Object b(AppUtils baseKey) throws GeneralSecurityException {
        switch (this.variant) {
            case 0: {
                AesCmacKeyEntry cmacKey = (AesCmacKeyEntry) baseKey;
                // Only a keySize of exactly 32 passes; for example, 16 throws.
                if (cmacKey.keyData.keySize != 32) {
                    throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                }
                // The key is refused when isNotFipsMode(1) returns false, and this happens before
                // any provider lookup.
                if (!VectorPaths.isNotFipsMode(1)) {
                    throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
                }
                // A null provider and a failure with the provider both end in HmacPrimitive.
                Provider selected = com.google.crypto.tink.internal.a_2.a();
                if (selected != null) {
                    try {
                        return MacPrimitive.create(cmacKey, selected);
                    } catch (GeneralSecurityException e) {
                        // fall back to the default implementation below
                    }
                }
                return new HmacPrimitive(cmacKey);
            }
            case 1:
                // This variant applies the same size rule as variant 0, but with no FIPS check and
                // no provider lookup.
                AesCmacKeyEntry aesCmacKey = (AesCmacKeyEntry) baseKey;
                if (aesCmacKey.keyData.keySize == 32) {
                    return new HmacPrimitive(aesCmacKey);
                }
                throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
            case 2:
                HmacKey key = (HmacKey) baseKey;
                // The primitive is built before the check, so a failure in its constructor
                // surfaces ahead of the FIPS error.
                HmacPrimitive hmacJce = new HmacPrimitive(key);
                if (VectorPaths.isBoringSslFips(2)) {
                    return hmacJce;
                }
                throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            case 3:
                return new HmacPrimitive((HmacKey) baseKey);
            default:
                // The default branch covers every variant other than 0 to 3. The key must be an
                // l_2; in the serialization, a selects the entry looked up for KeyPrimitive and c
                // is passed to it, e gives the prefix ordinal and f gives the ID requirement.
                i0_2 serialization = ((com.google.crypto.tink.internal.l_2) baseKey).a;
                com.google.crypto.tink.internal.l_2.k(serialization);
                Integer idRequirement = serialization.f;
                KeyPrimitive primitive = (KeyPrimitive) com.google.crypto.tink.internal.e_2.d
                        .a(KeyPrimitive.class, serialization.a).a(serialization.c);
                // Ordinal 1 uses v_2.b with the ID requirement, while 2 and 4 use v_2.a with it.
                // Ordinal 3 uses the static v_2.a with no ID, and any other ordinal (0 or above 4)
                // throws. For example, ordinal 4 with ID 7 calls v_2.a(7).b().
                int ordinal = serialization.e.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            v_2.a.b();
                        } else if (ordinal != 4) {
                            throw new GeneralSecurityException("unknown output prefix type");
                        } else {
                            v_2.a(idRequirement).b();
                        }
                    } else {
                        v_2.a(idRequirement).b();
                    }
                } else {
                    v_2.b(idRequirement).b();
                }
                return new NoOpPrimitive();
        }
    }

    @Override
    public Object dispatch(Object obj) throws RemoteException {
        // Variants 15 to 18 each pick one host call. Every other variant, including 0 to 3 used by
        // b, reaches NavigationManager.a, so the argument must then be an INavigationHost or a
        // ClassCastException follows.
        switch (this.variant) {
            case 15:
                return AppManager.g((IAppHost) obj);
            case 16:
                return CarContext.e((ICarHost) obj);
            case 17:
                return ((IConstraintHost) obj).isAppDrivenRefreshEnabled();
            case 18:
                return NavigationManager.d((INavigationHost) obj);
            default:
                return NavigationManager.a((INavigationHost) obj);
        }
    }

    /**
     * From here on, each static method reads or writes one public platform field or returns a
     * gesture class.
     */
    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    public static Class selectRangeGestureClass() {
        return SelectRangeGesture.class;
    }

    public static Class deleteRangeGestureClass() {
        return DeleteRangeGesture.class;
    }

    public static Class deleteGestureClass() {
        return DeleteGesture.class;
    }

    public static boolean isRemoveSpaceGesture(Object obj) {
        return obj instanceof RemoveSpaceGesture;
    }

    public static boolean isSelectGesture(Object obj) {
        return obj instanceof SelectGesture;
    }

    public static Class selectGestureClass() {
        return SelectGesture.class;
    }

    public static void setLayoutInDisplayCutoutMode(android.view.WindowManager.LayoutParams obj, int i) {
        obj.layoutInDisplayCutoutMode = i;
    }

    /**
     * This is a plain cast: an object of another type throws ClassCastException, and null comes
     * back as null.
     */
    public static OnBackInvokedDispatcher toBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

}
