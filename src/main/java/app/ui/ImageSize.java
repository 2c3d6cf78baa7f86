/*
 * Immutable pair of width and height that is compared by value.
 */
package app.ui;

public final class ImageSize {

    public final int height;

    public final int width;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // A null other fails the instanceof test and returns false, and a call with the same
            // reference skips straight to true.
            if (other instanceof ImageSize) {
                ImageSize size = (ImageSize) other;
                if (this.width != size.width) {
                    return false;
                }

                if (this.height != size.height) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; e.g. width 2 and height 3 hash to 2*31+3 = 65.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        return "ImageSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
