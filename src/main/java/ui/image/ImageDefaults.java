/*
 * A shared AppHelper that ImageKt2 gives to each CardViewModel it builds.
 */
package ui.image;

import app.ui2.AppHelper;

public abstract class ImageDefaults {
    public static final AppHelper defaultTransform = new AppHelper(12);
}
