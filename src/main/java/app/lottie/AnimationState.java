/*
 * Holds a mutable cache map, an ignoreCache switch that starts false, and a listener set.
 */
package app.lottie;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class AnimationState {
    public final HashMap cache = new HashMap();
    public boolean ignoreCache = false;
    public final ArraySet listeners = new ArraySet();
}
