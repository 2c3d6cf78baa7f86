package ui.bottomsheet;

/**
 * Array order fixes each attribute's index in an obtained TypedArray.
 */
public abstract class BottomSheetStyle {
    // Styleable attribute resource ids
    public static final int[] styleAttrs = new int[]{2130968712, 2130968715};
}
