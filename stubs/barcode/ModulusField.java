/*
 * Stand-in for zxing's ModulusGF (pdf417 error correction; R8 renamed it into package barcode):
 * arithmetic modulo a prime over exp/log tables. zxing keeps these members package-private. The
 * zero polynomial is R8's merged ModulusPoly (app.inject.provider.GfPolynomial), set by its builder.
 */
package barcode;

public final class ModulusField {
    private final int[] expTable;
    private final int[] logTable;
    private final int modulus;
    public Object zero;

    public ModulusField(int modulus, int generator) {
        this.modulus = modulus;
        expTable = new int[modulus];
        logTable = new int[modulus];
        int x = 1;
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    public int add(int a, int b) {
        return (a + b) % modulus;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
    }
}
