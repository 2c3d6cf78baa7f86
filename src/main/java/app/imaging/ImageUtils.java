/*
 * Static helpers for text, byte arrays and QR images. appendValue writes any object into a
 * StringBuilder, concatBytes joins arrays, createQrBitmap renders a QR matrix to an ARGB bitmap,
 * and the xor helpers combine bytes pairwise. xorBytes checks equal lengths and delegates to
 * xorBytesRange, which does the bounds check and the work.
 */
package app.imaging;

import android.graphics.Bitmap;


import com.google.zxing.qrcode.QRCodeWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;




import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import kotlin.jvm.functions.Function1;

import com.google.zxing.common.BitMatrix;




public abstract class ImageUtils {
    /**
     * A non-null transform takes precedence; otherwise CharSequences and nulls are appended
     * directly, Characters as a single char, and anything else through toString.
     */
    public static void appendValue(StringBuilder sb, Object obj, Function1 function1) throws IOException {
        if (function1 != null) {
            ((Appendable) sb).append((CharSequence) function1.invoke(obj));
            return;
        }
        if (obj == null ? true : obj instanceof CharSequence) {
            ((Appendable) sb).append((CharSequence) obj);
        } else if (obj instanceof Character) {
            ((Appendable) sb).append(((Character) obj).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) obj.toString());
        }
    }

    public static byte[] concatBytes(byte[]... bArr) throws GeneralSecurityException {
        int i = 0;
        for (byte[] bArr2 : bArr) {
            // The test is written as a subtraction so the running total is checked before it could
            // overflow int; for example lengths near Integer.MAX_VALUE are rejected rather than
            // wrapping negative.
            if (i > Integer.MAX_VALUE - bArr2.length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            i += bArr2.length;
        }
        byte[] bArr3 = new byte[i];
        int i2 = 0;
        for (byte[] bArr4 : bArr) {
            // The second pass copies each array at the running offset, so the result keeps the
            // argument order.
            System.arraycopy(bArr4, 0, bArr3, i2, bArr4.length);
            i2 += bArr4.length;
        }
        return bArr3;
    }

    public static Bitmap createQrBitmap(int i, int i2, String str) throws WriterException {
        BitMatrix qrMatrix;
        try {
            qrMatrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, i, i2, null);
        } catch (WriterException e) {
            // WriterException is rethrown unchanged; any other exception from encoding is wrapped
            // so callers see a single checked type.
            throw e;
        } catch (Exception e2) {
            throw new WriterException(e2);
        }
        int i3 = qrMatrix.getWidth();
        int i4 = qrMatrix.getHeight();
        int[] iArr = new int[i3 * i4];
        for (int i5 = 0; i5 < i4; i5++) {
            int i6 = i5 * i3;
            for (int i7 = 0; i7 < i3; i7++) {
                // Set modules become opaque black (0xFF000000) and unset ones opaque white, stored
                // row by row at index y * width + x.
                iArr[i6 + i7] = qrMatrix.get(i7, i5) ? -16777216 : -1;
            }
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i3, i4, Bitmap.Config.ARGB_8888);
        bitmapCreateBitmap.setPixels(iArr, 0, i3, 0, 0, i3, i4);
        return bitmapCreateBitmap;
    }

    public static final void xorBuffers(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, int i) {
        // All three buffers must have at least i bytes remaining; each loop step then advances all
        // three positions by one.
        if (i < 0 || byteBuffer2.remaining() < i || byteBuffer3.remaining() < i || byteBuffer.remaining() < i) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i2 = 0; i2 < i; i2++) {
            byteBuffer.put((byte) (byteBuffer2.get() ^ byteBuffer3.get()));
        }
    }

    public static final byte[] xorBytesRange(byte[] bArr, int i, int i2, byte[] bArr2) {
        // Requires a non-negative length, offset plus length within the first array and at least
        // length bytes in the second; with a first array of 10, offset 4 and length 6 passes,
        // length 7 throws.
        if (i2 < 0 || bArr.length - i2 < i || bArr2.length - i2 < 0) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] bArr3 = new byte[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            bArr3[i3] = (byte) (bArr[i3 + i] ^ bArr2[i3]);
        }
        return bArr3;
    }

    public static final byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        if (bArr.length != bArr2.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        // The whole of both arrays is combined, starting at offset zero.
        return xorBytesRange(bArr, 0, bArr.length, bArr2);
    }
}
