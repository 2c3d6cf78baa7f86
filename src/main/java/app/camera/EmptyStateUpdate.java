package app.camera;

/**
 * A preview size in pixels, scaled to cover or to fit a wanted size with its aspect ratio kept.
 */
public final class EmptyStateUpdate {
    public final int width;
    public final int height;

    public EmptyStateUpdate(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public EmptyStateUpdate scaleToCover(EmptyStateUpdate into) {
        if (width * into.height <= into.width * height) {
            return new EmptyStateUpdate(into.width, height * into.width / width);
        }
        return new EmptyStateUpdate(width * into.height / height, into.height);
    }

    public EmptyStateUpdate scaleToFit(EmptyStateUpdate into) {
        if (width * into.height >= into.width * height) {
            return new EmptyStateUpdate(into.width, height * into.width / width);
        }
        return new EmptyStateUpdate(width * into.height / height, into.height);
    }
}
