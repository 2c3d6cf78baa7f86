/*
 * Value object pairing a fixed ordered flag with a mutable index. It is compared, hashed and
 * printed by both fields.
 */
package app.state;

public final class FrameState {

    public final boolean ordered;
    /**
     * Mutable yet part of equals and hashCode, so changing it while the object is a HashMap key or
     * HashSet member makes it unreachable there.
     */
    public int index;

    public FrameState(boolean ordered) {
        this.ordered = ordered;
        this.index = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameState)) {
            return false;
        }
        FrameState o = (FrameState) other;
        return this.ordered == o.ordered && this.index == o.index;
    }

    @Override
    public final int hashCode() {
        // Uses Boolean.hashCode's 1231 and 1237; e.g. ordered true with index 2 gives 1231 * 31 +
        // 2 = 38163.
        return (this.ordered ? 1231 : 1237) * 31 + this.index;
    }

    @Override
    public final String toString() {
        return "Frame(ordered=" + this.ordered + ", index=" + this.index + ')';
    }
}
