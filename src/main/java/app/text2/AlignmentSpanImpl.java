/*
 * Adapts an integer code to an Android AlignmentSpan so the span can set paragraph alignment in
 * styled text.
 */
package app.text2;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class AlignmentSpanImpl implements AlignmentSpan {

    public final int alignment;

    public AlignmentSpanImpl(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public Layout.Alignment getAlignment() {
        // Only 0 and 1 have their own cases. Every other value, such as 2 or -1, gives centered
        // alignment.
        switch (this.alignment) {
            case 0:
                return Layout.Alignment.ALIGN_NORMAL;
            case 1:
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_CENTER;
        }
    }
}
