/*
 * Holds one shared array of styleable attribute ids, exposed as a public static field.
 */
package app.attrs;

public abstract class ThemeAttrs {
    // Styleable attribute ids
    public static final int[] ids = {16843039, 2130968612, 2130968635, 2130968674, 2130968677, 2130968678, 2130969157,
            2130969669, 2130969922, 2130969933};
}
