/*
 * Enumerates three rendering choices: automatic selection, hardware, or software.
 */
package app.lottie;

public enum RenderMode {
    AUTOMATIC, HARDWARE, SOFTWARE
}
