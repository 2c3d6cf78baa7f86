/*
 * Stand-in for zxing's package-private GenericGFPoly (R8 renamed into package galois): a polynomial
 * over a Galois field, as ReedSolomonEncoder caches its generators. zxing keeps the class private.
 */
package galois;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class FieldPolynomial {
    public final GenericGF field;
    public final int[] coefficients;

    public FieldPolynomial(GenericGF field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
