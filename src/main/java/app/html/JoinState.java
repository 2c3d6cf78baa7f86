/*
 * Mutable state for one join: a buffer from Buffers.obtain, a fixed separator, and a flag that is
 * true until the first element is appended.
 */
package app.html;

public final class JoinState {
    public StringBuilder buffer;
    public boolean first;
    public final String separator;

    public JoinState(String separator) {
        this.buffer = Buffers.obtain();
        this.first = true;
        this.separator = separator;
    }
}
