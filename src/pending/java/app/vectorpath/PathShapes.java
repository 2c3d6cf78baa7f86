/*
 * Static helpers that append fixed runs of commands to a Compose PathBuilder. Methods named new
 * start a fresh builder with moveTo, append methods extend the caller's builder, and build methods
 * close the contour and return the builder's whole node list. Commands ending in Relative move by
 * an offset from the current point, while the others go to absolute coordinates. The float
 * arguments feed the commands in the order written, so swapping two of them changes the shape
 * without any error. bindImageRequest and toIndex are the only helpers that do not draw paths.
 */
package app.vectorpath;

import imageloader.ImageLoader;
import app.coroutines.actions.ImageRequestBuilder;

import android.widget.ImageView;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathShapes {
    /**
     * From the current point this moves f vertically, then f2 horizontally, then straight to (f3,
     * f4), and closes back to the contour start; from (2, 3) with 4 and 6, the first two points
     * are (2, 7) and (8, 7).
     */
    public static void appendVerticalClosedBox(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
    }

    /**
     * Ends the current contour at the absolute y f, then opens a new one at (f2, f3) and moves f4
     * vertically, leaving that contour open for the caller.
     */
    public static void appendVerticalClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void appendVerticalBar(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
    }

    /**
     * The returned list holds every node in the builder, not only the ones added here.
     */
    public static List buildVerticalShape(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Leaves the builder at (f2, f3) with a new contour started and no segment drawn yet.
     */
    public static void appendVerticalEdge(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
    }

    /**
     * Example: (0, 0, 10, 5, -3) gives the points (0, 0), (0, 10) and (5, 7), and the path is left
     * open.
     */
    public static PathBuilder newVerticalPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.lineToRelative(f4, f5);
        return pathBuilder;
    }

    /**
     * Example: (0, 0, 10, 5, 20) visits (0, 0), (0, 10), (5, 10) and (5, 20).
     */
    public static PathBuilder newVerticalStepPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }

    public static void appendVerticalSteps(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
    }

    /**
     * f and f4 are absolute positions, while f2 and f3 are offsets; the contour is closed at the
     * end.
     */
    public static void appendStepEdge(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
    }

    /**
     * One relative step, f, is followed by three absolute targets before the contour is closed and
     * all nodes are returned.
     */
    public static List buildStepShape(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void appendStairClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * After moving to (f, f2) and drawing to (f3, f4), the last segment keeps x at f3 and ends at
     * y f5.
     */
    public static PathBuilder newStepPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }

    public static PathBuilder newHorizontalPath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
        return pathBuilder;
    }

    /**
     * Differs from appendStaircase only in that its first horizontal move is absolute and it
     * returns the node list.
     */
    public static List buildZigzagShape(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void appendStaircase(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
    }

    /**
     * Configures the builder with the view and the two sizes, then builds the request and executes
     * it on the given loader; the value execute returns is dropped.
     */
    public static void bindImageRequest(ImageRequestBuilder imageRequestBuilder, ImageView imageView, int i, int i2, ImageLoader imageLoader) {
        imageRequestBuilder.target(imageView);
        imageRequestBuilder.width(i);
        imageRequestBuilder.height(i2);
        imageLoader.execute(imageRequestBuilder.build());
    }

    /**
     * Same as appendHorizontalEdge, except that the final horizontal move is absolute.
     */
    public static void appendHorizontalBox(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static void appendHorizontalEdge(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * Closes whatever contour is current before starting a new one at (f, f2) that runs to x f3.
     */
    public static void appendClosedHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
    }

    /**
     * The new contour runs from (f, f2) down or up to y f3 and then across to x f4, and is left
     * open.
     */
    public static void appendClosedCorner(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static void appendHorizontalClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
    }

    /**
     * Example from (0, 0) with (3, 4, 10): the path goes to (3, 4), then to (10, 4), then back to
     * the contour start.
     */
    public static void appendDiagonalClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }

    public static void appendDiagonalSteps(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static void appendDiagonalEdge(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * Example from a start at (0, 0) with (4, 2, 3): the triangle is (0, 0), (4, 0), (2, 3).
     */
    public static List buildHorizontalTriangle(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The first side is vertical to y f, the second goes to (f2, f3), and close draws the third.
     */
    public static List buildDiagonalShape(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static PathBuilder newLineSegmentPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }

    /**
     * From the current point this draws to (f, f2), moves f3 vertically and f4 horizontally, then
     * closes the shape.
     */
    public static List buildVerticalTriangle(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    // Accepts only 1..4 and returns the same value; anything else throws.
    public static int toIndex(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i != 4) {
            // For values outside 1..4 the exception is a NullPointerException, because throwing
            // null raises one.
            throw null;
        }
        return 4;
    }

    /**
     * f is an offset, while f2 to f4 are absolute coordinates, and the contour stays open.
     */
    public static void appendHorizontalSteps(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }
}
