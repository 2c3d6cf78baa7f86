/*
 * Holds one shared integer constant, DEFAULT, set to zero.
 */
package app.zenvarix;

public abstract class Constants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
