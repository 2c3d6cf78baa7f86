/*
 * Multi-producer task queue built from a chain of LockFreeSegment objects, with the current
 * segment held in a field that is only swapped atomically. addTask, close and removeFirst each
 * retry in a loop. Each one works on the current segment, and when that segment signals that it is
 * finished, the method swaps in segment.next() and tries again. size reads only the packed index
 * word of the current segment.
 */
package app.coroutines.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
    /**
     * Every switch to a newer segment goes through this updater's compareAndSet, so concurrent
     * callers agree on a single current segment.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new LockFreeSegment(8, false);

    public final boolean addTask(Runnable runnable) {
        while (true) {
            LockFreeSegment segment = (LockFreeSegment) stateUpdater.get(this);
            int i = segment.tryAdd(runnable);
            // A tryAdd result of 0 means the task was stored. A result of 1 makes the loop advance
            // to the next segment and retry, and 2 ends with false. Any other value retries on the
            // same current segment.
            if (i == 0) {
                return true;
            }
            if (i == 1) {
                LockFreeSegment next = segment.next();
                while (true) {
                    AtomicReferenceFieldUpdater stateUpdater2 = stateUpdater;
                    // The inner loop ends once this thread installs next or sees that another
                    // thread has already replaced segment, so the outer loop always rereads the
                    // newest current segment.
                    if (stateUpdater2.compareAndSet(this, segment, next) || stateUpdater2.get(this) != segment) {
                        break;
                    }
                }
            } else {
                if (i == 2) {
                    return false;
                }
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeSegment segment = (LockFreeSegment) stateUpdater.get(this);
            // Returns once the current segment reports that it is closed; otherwise the queue
            // advances to the next segment and checks again.
            if (segment.isClosed()) {
                return;
            }
            LockFreeSegment next = segment.next();
            while (true) {
                AtomicReferenceFieldUpdater stateUpdater2 = stateUpdater;
                if (stateUpdater2.compareAndSet(this, segment, next) || stateUpdater2.get(this) != segment) {
                    break;
                }
            }
        }
    }

    public final int size() {
        LockFreeSegment segment = (LockFreeSegment) stateUpdater.get(this);
        segment.getClass();
        // Bits 30 to 59 of the word minus bits 0 to 29, masked to 30 bits. For example, upper 5
        // and lower 2 give 3, and upper 1 and lower 3 wrap to 2^30 - 2 instead of going negative.
        long j = LockFreeSegment.indexUpdater.get(segment);
        // difference of the two 30-bit indices packed into the state word
        return (((int) ((1152921503533105152L & j) >> 30)) - (((int) (j & 1073741823)) & 1073741823)) & 1073741823;
    }

    public final Object removeFirst() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = stateUpdater;
            LockFreeSegment segment = (LockFreeSegment) atomicReferenceFieldUpdater.get(this);
            Object obj = segment.removeFirstOrNull();
            // REMOVED is the segment's signal to advance; any other result, including null, is
            // returned to the caller as is.
            if (obj != LockFreeSegment.REMOVED) {
                return obj;
            }
            LockFreeSegment next = segment.next();
            while (true) {
                AtomicReferenceFieldUpdater stateUpdater2 = stateUpdater;
                if (stateUpdater2.compareAndSet(this, segment, next) || stateUpdater2.get(this) != segment) {
                    break;
                }
            }
        }
    }
}
