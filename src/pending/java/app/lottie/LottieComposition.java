/*
 * Holds a parsed animation: frame range and rate, layers, markers, assets, bounds and collected
 * warnings. getDuration turns the frame range into milliseconds, getLayer finds a layer by name
 * ignoring case, and toString lists the markers. The constructor sets nothing, so layers and
 * markers stay null until assigned and getLayer and toString need them set first.
 */
package app.lottie;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import lottie.layers.MarkerItem;
import com.airbnb.lottie.utils.Logger;
import lottie.model.LayerInfo;

public final class LottieComposition {
    public float endFrame;
    public float frameRate;
    public float startFrame;
    public final AnimationState performanceTracker = new AnimationState();
    public final HashSet warnings = new HashSet();
    public int dpScale = 0;
    public HashMap characters;
    public HashMap images;
    public boolean hasDashPattern;
    public ArrayList layers;
    public SparseArrayCompat layerMap;
    public Rect bounds;
    public ArrayList markers;
    public LongSparseArray shapes;
    public HashMap precompMap;

    public LottieComposition() {
    }

    public final float getDuration() {
        // Frames divided by frames per second gives seconds, times 1000 gives milliseconds,
        // truncated to a whole number; frames 0 to 90 at 30 fps give 3000. A zero frameRate makes
        // the division non-finite before the long cast.
        return (float) ((long) ((endFrame - startFrame) / frameRate * 1000.0F));
    }

    public final void addWarning(String message) {
        Logger.warning(message);
        // The set drops repeated messages, but every call still logs.
        warnings.add(message);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        Iterator it = markers.iterator();
        while (it.hasNext()) {
            sb.append(((MarkerItem) it.next()).toString("\t"));
        }
        return sb.toString();
    }

    public final LayerInfo getLayer(String str) {
        int size = this.layers.size();
        // Scans in list order and returns the first match, or null when no layer matches.
        for (int i = 0; i < size; i++) {
            LayerInfo layer = (LayerInfo) this.layers.get(i);
            String name = layer.name;
            if (name.equalsIgnoreCase(str)) {
                return layer;
            }
            // names may carry a trailing carriage return
            if (name.endsWith("\r")) {
                String substring = name.substring(0, name.length() - 1);
                if (substring.equalsIgnoreCase(str)) {
                    return layer;
                }
            }
        }
        return null;
    }
}
