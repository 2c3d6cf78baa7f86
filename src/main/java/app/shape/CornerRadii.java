package app.shape;

/**
 * The radii for each corner of a rectangle.
 */
public final class CornerRadii {
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;
    public final String description;

    /**
     * Constructs a corner radius with the [radius] set for all four corners.
     *
     * @param radius the radius to use for all four corners.
     */
    public CornerRadii(float radius) {
        this.topLeft = radius;
        this.topRight = radius;
        this.bottomRight = radius;
        this.bottomLeft = radius;

        // Negated comparisons so that NaN is rejected as well.
        if (!(topLeft >= 0f) || !(topRight >= 0f) || !(bottomRight >= 0f) || !(bottomLeft >= 0f)) {
            throw new IllegalArgumentException("All radii must be >= 0.");
        }

        // For a radius of 4 this reads app.shape.CornerRadii-4.0,4.0,4.0,4.0.
        this.description =
                CornerRadii.class.getName() +
                        '-' + topLeft + ',' + topRight + ',' + bottomRight + ',' + bottomLeft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The class is final, so instanceof admits no subclass. Floats are compared exactly, and
        // NaN cannot reach this point because the constructor rejects it.
        if (other instanceof CornerRadii) {
            return (topLeft == ((CornerRadii) other).topLeft) &&
                    (topRight == ((CornerRadii) other).topRight) &&
                    (bottomRight == ((CornerRadii) other).bottomRight) &&
                    (bottomLeft == ((CornerRadii) other).bottomLeft);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Corners are folded in the same order that equals compares them.
        int result = Float.floatToIntBits(topLeft + 0f) * 31;
        result = (result + Float.floatToIntBits(topRight + 0f)) * 31;
        result = (result + Float.floatToIntBits(bottomRight + 0f)) * 31;
        return Float.floatToIntBits(bottomLeft + 0f) + result;
    }
}
