/*
 * Holds one public array of 21 integer constants in a fixed order. The array itself is mutable, so
 * a write through any reference changes it for every reader.
 */
package app.styleables;

public abstract class StyleableAttrs {
    public static final int[] attrs = new int[]{
        16842970,
        16843074,
        16843075,
        16843631,
        2130969135,
        2130969710,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969898,
        2130969899,
        2130969900,
        2130970101,
        2130970246,
        2130970253,
        2130970261,
        2130970262,
        2130970310
    };
}
