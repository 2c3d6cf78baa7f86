/*
 * Lets a view holder supply extra offsets that GridSpacingDecoration adds to its spacing.
 */
package app.decoration;

import android.graphics.Rect;

public interface ItemOffsetsProvider {
    Rect getOffsets();
}
