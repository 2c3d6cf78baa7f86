/*
 * Four static hooks that take a SnapshotObserver and a Snapshot. Every body is empty, so calling
 * them changes no state.
 */
package app.compose.snapshot;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.tooling.SnapshotInstanceObservers;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;

import java.util.Set;

public abstract class SnapshotTooling {

    public static void addObservedSnapshots(SnapshotObserver paramSnapshotObserver, Snapshot paramSnapshot, Set paramSet) {
    }

    public static void observeNestedSnapshot(SnapshotObserver paramSnapshotObserver, Snapshot paramSnapshot1, Snapshot paramSnapshot2, SnapshotInstanceObservers paramSnapshotInstanceObservers) {
    }

    /**
     * Returns null for any arguments and either flag value, so callers get null rather than an
     * observers object.
     */
    public static SnapshotInstanceObservers createInstanceObservers(SnapshotObserver paramSnapshotObserver, Snapshot paramSnapshot, boolean paramBoolean) {
        return null;
    }

    public static void disposeSnapshotObserver(SnapshotObserver paramSnapshotObserver, Snapshot paramSnapshot) {
    }
}
