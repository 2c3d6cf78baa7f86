package app.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

import app.security.FipsMode;

import java.util.List;

/**
 * Static helpers around the Compose PathBuilder. "Relative" calls offset from the current point,
 * and the other calls take absolute coordinates. Helpers that return a PathBuilder leave the path
 * open for the caller to extend. Helpers that return a List close the path first and hand back its
 * nodes.
 */
public abstract class VectorPaths {
    // Shared utility to create a path starting with move, horizontal line, and vertical line
    public static PathBuilder createHorizontalVerticalPath(float x, float y, float xEnd, float yEnd) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineTo(xEnd);
        builder.verticalLineTo(yEnd);
        return builder;
    }

    // Shared utility to create a path starting with move, line, and relative horizontal line
    public static PathBuilder createLineHorizontalPath(float x, float y, float xEnd, float yEnd, float xRel) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.lineTo(xEnd, yEnd);
        builder.horizontalLineToRelative(xRel);
        return builder;
    }

    // Shared utility to create a closed path with horizontal, vertical, horizontal lines
    public static List createClosedHvPath(float x, float y, float xRel1, float yRel1, float xEnd) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(xRel1);
        builder.verticalLineToRelative(yRel1);
        builder.horizontalLineTo(xEnd);
        // Closing before getNodes makes the returned nodes include the close.
        builder.close();
        return builder.getNodes();
    }

    // Shared utility to close a path with vertical and horizontal lines and return its nodes
    public static List createClosedVerticalPath(PathBuilder pathBuilder, float yRel, float xEnd) {
        // Continues whatever subpath the caller built. yRel is measured from the current point.
        pathBuilder.verticalLineToRelative(yRel);
        pathBuilder.horizontalLineTo(xEnd);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    // Shared utility to close a path with relative horizontal line and line to, returning its nodes
    public static List createClosedLinePath(PathBuilder pathBuilder, float xRel, float xEnd, float yEnd) {
        pathBuilder.horizontalLineToRelative(xRel);
        pathBuilder.lineTo(xEnd, yEnd);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    // Shared utility to close a path with horizontal, vertical, horizontal, vertical lines, returning its nodes
    public static List createClosedStepPath(PathBuilder pathBuilder, float xAbs, float yRel1, float xRel2, float yAbs) {
        pathBuilder.horizontalLineTo(xAbs);
        pathBuilder.verticalLineToRelative(yRel1);
        pathBuilder.horizontalLineToRelative(xRel2);
        pathBuilder.verticalLineTo(yAbs);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    // Shared utility to close the path, move, and draw a vertical line
    public static void closeAndMoveVertical(PathBuilder pathBuilder, float xAbs, float yAbs, float yEnd) {
        // The close comes first, so the previous subpath ends closed before the move starts a new
        // one at (xAbs, yAbs).
        pathBuilder.close();
        pathBuilder.moveTo(xAbs, yAbs);
        pathBuilder.verticalLineTo(yEnd);
    }

    // Shared utility to append absolute horizontal and vertical lines, then relative ones
    public static void appendAbsoluteRect(PathBuilder pathBuilder, float xAbs, float yAbs, float xRel, float yRel) {
        pathBuilder.horizontalLineTo(xAbs);
        pathBuilder.verticalLineTo(yAbs);
        pathBuilder.horizontalLineToRelative(xRel);
        pathBuilder.verticalLineToRelative(yRel);
    }

    // Shared utility to append horizontal, vertical, horizontal, vertical lines
    public static void appendStepRelative(PathBuilder pathBuilder, float xRel1, float yAbs, float xRel2, float yRel) {
        pathBuilder.horizontalLineToRelative(xRel1);
        pathBuilder.verticalLineTo(yAbs);
        pathBuilder.horizontalLineToRelative(xRel2);
        pathBuilder.verticalLineToRelative(yRel);
    }

    // Shared utility to append horizontal, vertical, horizontal, vertical lines
    public static void appendHorizontalStepVertical(PathBuilder pathBuilder, float xAbs, float yAbs, float xAbs2, float yRel) {
        pathBuilder.horizontalLineTo(xAbs);
        pathBuilder.verticalLineTo(yAbs);
        pathBuilder.horizontalLineTo(xAbs2);
        pathBuilder.verticalLineToRelative(yRel);
    }

    // Shared utility to append horizontal, vertical, horizontal, vertical lines
    public static void appendHorizontalVerticalStep(PathBuilder pathBuilder, float xRel, float yAbs, float xAbs, float yRel) {
        pathBuilder.horizontalLineToRelative(xRel);
        pathBuilder.verticalLineTo(yAbs);
        pathBuilder.horizontalLineTo(xAbs);
        pathBuilder.verticalLineToRelative(yRel);
    }

    // Shared utility to append vertical, horizontal, vertical lines
    public static void appendVerticalHorizontalStep(PathBuilder pathBuilder, float yRel, float xAbs, float yAbs) {
        pathBuilder.verticalLineToRelative(yRel);
        pathBuilder.horizontalLineTo(xAbs);
        pathBuilder.verticalLineTo(yAbs);
    }

    // Shared utility to append relative horizontal and vertical lines and close the path
    public static void appendClosedRelativeRect(PathBuilder pathBuilder, float xRel, float yRel, float xRel2, float yRel2) {
        pathBuilder.horizontalLineToRelative(xRel);
        pathBuilder.verticalLineToRelative(yRel);
        pathBuilder.horizontalLineToRelative(xRel2);
        pathBuilder.verticalLineToRelative(yRel2);
        pathBuilder.close();
    }

    // Shared utility to append vertical, horizontal, vertical, horizontal lines
    public static void appendVerticalStepHorizontal(PathBuilder pathBuilder, float yAbs1, float xRel, float yAbs2, float xAbs) {
        pathBuilder.verticalLineTo(yAbs1);
        pathBuilder.horizontalLineToRelative(xRel);
        pathBuilder.verticalLineTo(yAbs2);
        pathBuilder.horizontalLineTo(xAbs);
    }

    // Shared utility to append horizontal and vertical lines followed by a relative line
    public static void appendHvLine(PathBuilder pathBuilder, float xRel, float yAbs, float xEnd, float yEnd) {
        // Despite their names, xEnd and yEnd are offsets from the point reached after the vertical
        // line.
        pathBuilder.horizontalLineToRelative(xRel);
        pathBuilder.verticalLineTo(yAbs);
        pathBuilder.lineToRelative(xEnd, yEnd);
    }

    // Shared utility to append a vertical line and a line, then close the path
    public static void appendVerticalLineClose(PathBuilder pathBuilder, float yRel, float xEnd, float yEnd) {
        pathBuilder.verticalLineToRelative(yRel);
        pathBuilder.lineTo(xEnd, yEnd);
        pathBuilder.close();
    }

    // Shared utility to append vertical, horizontal, vertical lines
    public static void appendVerticalRelativeStep(PathBuilder pathBuilder, float yRel1, float xAbs, float yRel2) {
        pathBuilder.verticalLineToRelative(yRel1);
        pathBuilder.horizontalLineTo(xAbs);
        pathBuilder.verticalLineToRelative(yRel2);
    }

    // Shared utility to append a step with absolute horizontal and relative vertical lines
    public static void appendHorizontalStep(PathBuilder pathBuilder, float xEnd, float yRel, float xRel, float yEnd) {
        pathBuilder.horizontalLineTo(xEnd);
        pathBuilder.verticalLineToRelative(yRel);
        pathBuilder.horizontalLineTo(xRel);
        pathBuilder.verticalLineToRelative(yEnd);
    }

    // Shared utility to append a relative line and a relative horizontal line, then close the path
    public static void appendLineCloseRelative(PathBuilder pathBuilder, float xRel, float yRel, float xEnd) {
        // xEnd is a horizontal offset here, not an end coordinate.
        pathBuilder.lineToRelative(xRel, yRel);
        pathBuilder.horizontalLineToRelative(xEnd);
        pathBuilder.close();
    }

    // Shared utility to append a relative line, vertical and horizontal lines, then close the path
    public static void appendLineStepClose(PathBuilder pathBuilder, float xRel, float yRel, float yAbs, float xAbs) {
        pathBuilder.lineToRelative(xRel, yRel);
        pathBuilder.verticalLineTo(yAbs);
        pathBuilder.horizontalLineTo(xAbs);
        pathBuilder.close();
    }

    // Shared utility to append absolute step and close path
    public static void appendClosedStepAbs(PathBuilder pathBuilder, float xEnd, float yEnd, float xRel, float yEndAbs) {
        pathBuilder.horizontalLineTo(xEnd);
        pathBuilder.verticalLineTo(yEnd);
        pathBuilder.horizontalLineToRelative(xRel);
        pathBuilder.verticalLineTo(yEndAbs);
        pathBuilder.close();
    }

    // Shared utility to append a horizontal line and a line, then close the path
    public static void appendLineCloseAbs(PathBuilder pathBuilder, float xAbs, float xEnd, float yEnd) {
        pathBuilder.horizontalLineTo(xAbs);
        pathBuilder.lineTo(xEnd, yEnd);
        pathBuilder.close();
    }

    // Shared utility to create a path with vertical, horizontal and relative vertical lines
    public static PathBuilder createVerticalStepPath(float x, float y, float yEnd, float xEnd, float yEnd2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(yEnd);
        builder.horizontalLineTo(xEnd);
        // yEnd2 is an offset from yEnd, not an absolute y.
        builder.verticalLineToRelative(yEnd2);
        return builder;
    }

    // Shared utility to create a path with horizontal, vertical, horizontal
    public static PathBuilder createRelativeStepPath(float x, float y, float xEnd, float yEnd, float xRel) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(xEnd);
        builder.verticalLineTo(yEnd);
        builder.horizontalLineTo(xRel);
        return builder;
    }

    // Shared utility to create a path with a horizontal line and a line
    public static PathBuilder createMoveHorizontalLine(float x, float y, float xAbs, float xEnd, float yEnd) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineTo(xAbs);
        builder.lineTo(xEnd, yEnd);
        return builder;
    }

    // Shared utility to create a path with line, horizontal
    public static PathBuilder createLineHorizontalEnd(float x, float y, float xEnd, float yEnd, float xRel) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.lineToRelative(xEnd, yEnd);
        builder.horizontalLineTo(xRel);
        return builder;
    }

    // Shared utility to create a path with vertical, horizontal, vertical
    public static PathBuilder createVerticalHorizontalPath(float x, float y, float yEnd, float xEnd, float yEnd2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(yEnd);
        // xEnd is a horizontal offset from x, while yEnd2 is absolute.
        builder.horizontalLineToRelative(xEnd);
        builder.verticalLineTo(yEnd2);
        return builder;
    }

    // Shared utility to check if the app is not in FIPS mode
    public static final boolean isNotFipsMode(int i) {
        return !FipsMode.isEnabled();
    }

    // Shared utility that, in FIPS mode, checks whether Conscrypt is a BoringSSL FIPS build
    public static final boolean isBoringSslFips(int i) {
        if (FipsMode.isEnabled()) {
            Boolean bool;
            try {
                // Reflection avoids a compile-time dependency on Conscrypt. A null receiver is
                // used because the method is static. A missing class or method, a throwing call,
                // or a non-Boolean result all fall into the catch and count as false.
                Object objInvoke = Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", null).invoke(null, null);
                bool = (Boolean) objInvoke;
            } catch (Exception e) {
                FipsMode.LOG.info("Conscrypt is not available or does not support checking for FIPS build.");
                bool = Boolean.FALSE;
            }
            if (!bool) {
                return false;
            }
        }
        return true;
    }
}
