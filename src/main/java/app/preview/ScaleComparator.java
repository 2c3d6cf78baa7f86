/*
 * Orders candidate sizes by how well a ScaleStrategy rates them against one target size, highest
 * score first.
 */
package app.preview;

import app.camera.EmptyStateUpdate;

import java.util.Comparator;

public final class ScaleComparator implements Comparator {
    public final EmptyStateUpdate target;
    public final ScaleStrategy strategy;
    public ScaleComparator(ScaleStrategy strategy, EmptyStateUpdate aimed) {
        this.strategy = strategy;
        this.target = aimed;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        float score1 = strategy.score((EmptyStateUpdate) obj1, target);
        // Arguments are swapped to sort descending: scores 0.5 and 0.8 give Float.compare(0.8,
        // 0.5) = 1, so the first item sorts after the second.
        return Float.compare(strategy.score((EmptyStateUpdate) obj2, target), score1);
    }
}
