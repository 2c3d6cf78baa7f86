/*
 * Holds one of several unrelated roles chosen by its constructor; kind records which one, and the
 * untyped field and data slots hold that role's state. With kind 6 it is a polynomial over a
 * ModulusField whose coefficients are stored highest degree first and normalised so the first
 * entry is non-zero unless the value is the constant 0; add, subtract, multiply and scale return
 * new instances and never change this one. With an AppInstance it reads and writes a JSON
 * installation record in a lazily resolved file, and the HashMap constructors give it a registry
 * for registerPrimitive. Kind 5 builds the lookup table that decodeHex reads, and the AppComponent
 * constructor serves unregister. Most methods cast field and data to their own role's types, so
 * calling one on an instance built for another role throws ClassCastException.
 */
package app.inject.provider;

import app.injection.AppComponent;
import app.injection.AssistedViewModelFactoryProvider;
import app.injection.SwitchProviderFactory;

import android.content.ComponentCallbacks;

import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.f0;
import com.google.crypto.tink.internal.g0;

import io.jaldafen.android.data.db.CarrotSdkDB_Impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.factory.RateOrderFragment;
import app.core.contracts.CallbackUnregistrar;
import app.db.insert.MultiEntityInsertAdapter;
import app.support.AppInstance;

import barcode.ModulusField;

import installation.InstallationEntry;

import util.IntEnums;

public class GfPolynomial implements CallbackUnregistrar {
    /**
     * Set once by each constructor. Only toString reads it; the other methods rely on the caller
     * using an instance of the right kind.
     */
    public final int kind;

    /**
     * What field and data hold depends on the constructor. For the polynomial, field is the
     * ModulusField and data is the int[] coefficients. For the installation role, data is the
     * AppInstance and field is the cached File. For the registry, field is the map of
     * constructors.
     */
    public Object data;
    public Object field;

    /**
     * Keeps the database in field and puts a MultiEntityInsertAdapter built with 3 in data.
     */
    public GfPolynomial(CarrotSdkDB_Impl database) {
        kind = 0;
        this.field = database;
        this.data = new MultiEntityInsertAdapter(3);
    }

    /**
     * Throws IllegalArgumentException on an empty array. Example: {0, 0, 3, 1} becomes {3, 1}, the
     * polynomial 3x + 1, and {0, 0} becomes {0}. An array of length 1, or one that already starts
     * non-zero, is kept as given without copying.
     */
    public GfPolynomial(ModulusField field, int[] coefficients) {
        kind = 6;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients; an all-zero array becomes the constant 0
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.data = new int[]{0};
            } else {
                this.data = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, data, 0, ((int[]) data).length);
            }
        } else {
            this.data = coefficients;
        }
    }

    /**
     * Kind 3 leaves field and data null, and kind 5 builds the decodeHex table. Any other kind
     * gets two empty HashMaps; registerPrimitive uses the one in field.
     */
    public GfPolynomial(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                break;
            case 5:
                // field holds 16 symbols in order, and a symbol's position is the value it decodes
                // to.
                this.field = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
                // data becomes a 128-entry reverse table indexed by byte value. An entry of -1
                // marks a value that is not one of the symbols; any other entry is that symbol's
                // position in field.
                this.data = new byte[128];
                for (int i = 0; i < ((byte[]) data).length; i++) {
                    ((byte[]) data)[i] = -1;
                }
                // If field[10] is 97, this sets data[97] = 10. After the loop, entries 65 to 70
                // are copied from entries 97 to 102, so those byte values map to the same
                // positions.
                for (int i = 0; i < ((byte[]) field).length; i++) {
                    ((byte[]) data)[((byte[]) field)[i]] = (byte) i;
                }
                ((byte[]) data)[65] = ((byte[]) data)[97];
                ((byte[]) data)[66] = ((byte[]) data)[98];
                ((byte[]) data)[67] = ((byte[]) data)[99];
                ((byte[]) data)[68] = ((byte[]) data)[100];
                ((byte[]) data)[69] = ((byte[]) data)[101];
                ((byte[]) data)[70] = ((byte[]) data)[102];
                break;
            default:
                this.field = new HashMap<>();
                this.data = new HashMap<>();
                break;
        }
    }

    /**
     * The HashMap copy constructors give this instance its own maps, so later registrations do not
     * touch the maps of the g0 argument.
     */
    public GfPolynomial(g0 rawProtocol) {
        kind = 2;
        this.field = new HashMap<>(rawProtocol.a);
        this.data = new HashMap<>(rawProtocol.b);
    }

    /**
     * field stays null here; installationFile fills it on first use.
     */
    public GfPolynomial(AppInstance setup) {
        kind = 4;
        this.data = setup;
    }

    /**
     * Stores what unregister needs: the component for the view-model factory and the switch
     * provider for the injector map.
     */
    public GfPolynomial(AppComponent component, SwitchProviderFactory switchProvider) {
        kind = 1;
        this.field = component;
        this.data = switchProvider;
    }

    /**
     * Relies on the constructor's normalised form, so {3, 1} has degree 1 and the constant {0} has
     * degree 0.
     */
    public int degree() {
        return ((int[]) data).length - 1;
    }

    /**
     * Checking only the first entry is enough, because normalisation leaves a leading zero only in
     * the single-entry array {0}.
     */
    public boolean isZero() {
        return ((int[]) data)[0] == 0;
    }

    /**
     * Coefficients are stored highest degree first, so degree d is read from the end. For {3, 1},
     * coefficient(0) is 1 and coefficient(1) is 3. A degree above degree() gives a negative index
     * and throws.
     */
    public int coefficient(int degree) {
        return ((int[]) data)[((int[]) data).length - 1 - degree];
    }

    /**
     * Both operands must share an equal ModulusField, and if either is zero the other is returned
     * as it is. The shorter array is right-aligned so that equal degrees line up. Example: {1, 2,
     * 3} plus {4, 5} copies 1 unchanged, then field-adds 2 with 4 and 3 with 5.
     */
    public GfPolynomial add(GfPolynomial other) {
        GfPolynomial p = this;
        ModulusField modulus = (ModulusField) p.field;
        if (!modulus.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (p.isZero()) {
            return other;
        }
        if (other.isZero()) {
            return p;
        }

        int[] smallerP = (int[]) p.data;
        int[] largerP = (int[]) other.data;
        if (smallerP.length > largerP.length) {
            int[] temp = smallerP;
            smallerP = largerP;
            largerP = temp;
        }
        int[] sumDiff = new int[largerP.length];
        int lengthDiff = largerP.length - smallerP.length;
        // The top lengthDiff coefficients exist only in the longer polynomial and are copied
        // unchanged.
        System.arraycopy(largerP, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerP.length; i++) {
            sumDiff[i] = modulus.add(smallerP[i - lengthDiff], largerP[i]);
        }

        // Going through the constructor strips any leading zeros the addition produced, for
        // example when the top coefficients cancel.
        return new GfPolynomial(modulus, sumDiff);
    }

    /**
     * Subtraction is done as addition of the negated other polynomial. The field check compares
     * this.field directly with equals before any cast. Example: a coefficient of 5 becomes 924,
     * and 0 stays 0 because (929 - 0) % 929 is 0.
     */
    public GfPolynomial subtract(GfPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        ModulusField otherField = (ModulusField) other.field;
        int[] otherCoefficients = (int[]) other.data;
        int length = otherCoefficients.length;
        int[] negated = new int[length];
        // Negate each coefficient modulo 929
        for (int i = 0; i < length; i++) {
            negated[i] = (929 - otherCoefficients[i]) % 929;
        }
        return add(new GfPolynomial(otherField, negated));
    }

    /**
     * Schoolbook product: each pair of coefficients i and j adds into slot i + j, so lengths 2 and
     * 3 give a 4-entry result. If either operand is zero, the field's zero object is returned
     * without computing anything.
     */
    public GfPolynomial multiply(GfPolynomial other) {
        GfPolynomial p = this;
        ModulusField modulus = (ModulusField) p.field;
        if (!modulus.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (p.isZero() || other.isZero()) {
            return (GfPolynomial) modulus.zero;
        }

        int[] pCoefficients = (int[]) p.data;
        int pLength = pCoefficients.length;
        int[] oCoefficients = (int[]) other.data;
        int oLength = oCoefficients.length;
        int[] product = new int[pLength + oLength - 1];

        for (int i = 0; i < pLength; i++) {
            int pCoeff = pCoefficients[i];
            for (int j = 0; j < oLength; j++) {
                // Both the product and the running sum go through the field, so every slot stays
                // reduced.
                product[i + j] = modulus.add(product[i + j], modulus.multiply(pCoeff, oCoefficients[j]));
            }
        }
        
        return new GfPolynomial(modulus, product);
    }

    /**
     * A scalar of 0 returns the field's zero, and 1 returns this instance unchanged. Otherwise
     * every coefficient is field-multiplied by scalar, and the constructor drops any leading zeros
     * that result.
     */
    public GfPolynomial scale(int scalar) {
        GfPolynomial p = this;
        ModulusField modulus = (ModulusField) p.field;
        if (scalar == 0) {
            return (GfPolynomial) modulus.zero;
        }
        if (scalar == 1) {
            return p;
        }
        int size = ((int[]) p.data).length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = modulus.multiply(((int[]) p.data)[i], scalar);
        }
        return new GfPolynomial(modulus, product);
    }

    /**
     * Uses Horner's rule on the highest-first array. For {2, 3} and a = 4 it computes multiply(4,
     * 2) and then adds 3, which is 4*2 + 3 = 11 before field reduction. The a == 0 and a == 1
     * cases avoid the multiplications.
     */
    public int evaluate(int a) {
        ModulusField field = (ModulusField) this.field;
        int[] data = (int[]) this.data;
        if (a == 0) {
            // Just return the x^0 coefficient
            return coefficient(0);
        }
        if (a == 1) {
            // Just the sum of the coefficients
            int result = 0;
            for (int coefficient : data) {
                result = field.add(result, coefficient);
            }
            return result;
        }
        int result = data[0];
        for (int i = 1; i < data.length; i++) {
            result = field.add(field.multiply(a, result), data[i]);
        }
        return result;
    }

    /**
     * Only kind 6 is formatted; every other kind falls back to Object.toString. Terms are written
     * from the highest degree down and zero terms are skipped. A coefficient of 1 is left out
     * except on the constant term, so {1, 0, 5} prints as x^2 + 5.
     */
    @Override
    public String toString() {
        GfPolynomial p = this;
        switch (p.kind) {
            case 6:
                // The capacity is only a size hint of eight characters per degree; a degree-0
                // polynomial starts at 0 and grows as needed.
                StringBuilder result = new StringBuilder(p.degree() * 8);
                for (int degree = p.degree(); degree >= 0; degree--) {
                    int coefficient = p.coefficient(degree);
                    if (coefficient != 0) {
                        // A negative coefficient is printed as a minus separator followed by its
                        // absolute value.
                        if (coefficient < 0) {
                            result.append(" - ");
                            coefficient = -coefficient;
                        } else {
                            if (result.length() > 0) {
                                result.append(" + ");
                            }
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(degree);
                            }
                        }
                    }
                }
                return result.toString();
        }
        return super.toString();
    }

    /**
     * A missing or unreadable file, or text that is not JSON, is treated as an empty object, so
     * every string comes back null and every number 0. The Status number is an ordinal looked up
     * in IntEnums.values(5). An ordinal outside that array throws ArrayIndexOutOfBoundsException,
     * and a looked-up value of 0 throws NullPointerException.
     */
    public InstallationEntry readPersistedInstallation() {
        JSONObject obj;
        try (FileInputStream inputStream = new FileInputStream(installationFile())) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int nRead;
            byte[] data = new byte[16384];
            // Reads in 16384-byte chunks until read returns -1 at end of file.
            while ((nRead = inputStream.read(data, 0, data.length)) >= 0) {
                buffer.write(data, 0, nRead);
            }
            obj = new JSONObject(buffer.toString());
        } catch (IOException | JSONException exception) {
            obj = new JSONObject();
        }
        String fid = obj.optString("Fid", null);
        int registrationStatusOrdinal = obj.optInt("Status", 0);
        String authToken = obj.optString("AuthToken", null);
        String refreshToken = obj.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = obj.optLong("TokenCreationEpochInSecs", 0);
        long expiresInSecs = obj.optLong("ExpiresInSecs", 0);
        String fisError = obj.optString("FisError", null);

        int registrationStatus = IntEnums.values(5)[registrationStatusOrdinal];
        if (registrationStatus == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing;
        if (registrationStatus == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }

        // The constructor takes expiresInSecs before tokenCreationEpochInSecs, the reverse of the
        // order in which they are read above.
        return new InstallationEntry(fid, registrationStatus, authToken,
                refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
    }

    /**
     * Status is stored with IntEnums.ordinal, the inverse of the lookup in
     * readPersistedInstallation. The JSON goes to a temporary file in the same files directory and
     * is then renamed onto installationFile(), so the target path is replaced only by a complete
     * write. JSON and IO exceptions, including a failed rename, are caught here, and the method
     * then returns normally.
     */
    public void writePersistedInstallation(InstallationEntry installationEntry) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Fid", installationEntry.fid);
            obj.put("Status", IntEnums.ordinal(installationEntry.registrationStatus));
            obj.put("AuthToken", installationEntry.authToken);
            obj.put("RefreshToken", installationEntry.refreshToken);
            obj.put("TokenCreationEpochInSecs", installationEntry.tokenCreationEpochInSecs);
            obj.put("ExpiresInSecs", installationEntry.expiresInSecs);
            obj.put("FisError", installationEntry.fisError);

            AppInstance app = (AppInstance) this.data;
            // ensureActive is called before the AppInstance context is used, here and in
            // installationFile.
            app.ensureActive();
            File tmpFile = File.createTempFile("PersistedInstallation", "tmp",
                    app.context.getFilesDir());
            try (FileOutputStream fos = new FileOutputStream(tmpFile)) {
                fos.write(obj.toString().getBytes("UTF-8"));
            }

            if (!tmpFile.renameTo(installationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException exception) {
        }
    }

    /**
     * Builds the path once and caches it in field. The second null check, made under the lock,
     * stops a thread that waited from building it again. The name includes the AppInstance
     * persistenceKey, so each key gets its own file in the app's files directory.
     */
    public File installationFile() {
        if (this.field == null) {
            synchronized (this) {
                if (this.field == null) {
                    AppInstance app = (AppInstance) this.data;
                    app.ensureActive();
                    this.field = new File(app.context.getFilesDir(), "PersistedInstallation." + ((AppInstance) this.data).persistenceKey() + ".json");
                }
            }
        }
        return (File) this.field;
    }

    /**
     * Entries are keyed by an f0 built from the key class and the primitive class. A second
     * constructor for an existing key is accepted only if it equals the stored one in both
     * directions; otherwise GeneralSecurityException is thrown and the map is left unchanged. A
     * null argument is rejected before any lookup.
     */
    public void registerPrimitive(PrimitiveConstructor parser) throws GeneralSecurityException {
        if (parser == null) {
            throw new NullPointerException("primitive constructor must be non-null");
        }
        f0 entry = new f0(parser.getKeyClass(), parser.getPrimitiveClass());
        if (((HashMap<f0, PrimitiveConstructor>) this.field).containsKey(entry)) {
            PrimitiveConstructor currentEntry = ((HashMap<f0, PrimitiveConstructor>) this.field).get(entry);
            // Equality is checked both ways, so a one-sided equals on either object is not enough
            // to pass.
            if (!currentEntry.equals(parser) || !parser.equals(currentEntry)) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveConstructor object for already existing"
                                + " object of type: "
                                + entry);
            }
        } else {
            ((HashMap<f0, PrimitiveConstructor>) this.field).put(entry, parser);
        }
    }

    /**
     * off is used as the count of characters to decode, starting at index 0 of hex; it must be
     * non-negative, even and no larger than hex.length(). Each pair of characters is looked up in
     * the kind 5 table and combined high then low. Example: positions 1 and 10 give (1 << 4) | 10
     * = 26.
     */
    public byte[] decodeHex(int off, String hex) {
        try {
            byte[] mHexStringBytes = (byte[]) this.data;
            if (off < 0 || hex.length() - off < 0) {
                throw new IndexOutOfBoundsException("invalid offset and/or length specified");
            }
            if ((off & 1) != 0) {
                throw new IOException("a hexadecimal encoding must have an even number of characters");
            } else {
                final int outLength = off >>> 1;
                final byte[] out = new byte[outLength];
                int inIndex = 0;
                for (int i = 0; i < outLength; ++i) {
                    // A character code of 128 or more is outside the table and throws
                    // ArrayIndexOutOfBoundsException.
                    final int value = mHexStringBytes[hex.charAt(inIndex++)] << 4
                            | mHexStringBytes[hex.charAt(inIndex++)];
                    // A -1 table entry makes the combined value negative in either half, because
                    // its sign bits survive both the shift and the OR.
                    if (value < 0) {
                        throw new IOException("invalid characters encountered in Hex string");
                    }
                    out[i] = (byte) value;
                }
                return out;
            }
        } catch (Throwable thrown) {
            // Every failure, including the checked IOException, leaves through sneakyThrow, so the
            // method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only works on an instance from the AppComponent constructor, which put the switch provider
     * in data and the component in field.
     */
    @Override
    public void unregister(ComponentCallbacks context) {
        RateOrderFragment rateOrder = (RateOrderFragment) context;
        // context must be a RateOrderFragment; this fills its injector and assisted factories.
        rateOrder.injector = ((SwitchProviderFactory) this.data).createFactoryMap();
        rateOrder.viewModelFactory = (AssistedViewModelFactoryProvider) ((AppComponent) this.field).viewModelFactory.get();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
