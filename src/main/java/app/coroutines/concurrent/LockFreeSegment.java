/*
 * Holds the elements of a lock-free FIFO queue in a fixed ring, with head, tail and both flags in
 * one atomic long, so every change is a single compareAndSet on that word. Producers reserve a
 * slot by advancing tail and then write it; consumers advance head and then clear the slot. When
 * tryAdd answers 1, next() freezes this segment so its indices stop moving, and publishes a copy
 * of double capacity; removeFirstOrNull then answers REMOVED. Slots that were reserved but not yet
 * written at copy time are carried over as placeholders, which the late writer then fills.
 */
package app.coroutines.concurrent;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * One ring-buffer segment of LockFreeQueue. The state word packs the head index (bits 0-29), the
 * tail index (bits 30-59), a frozen flag (bit 60) and a closed flag (bit 61). A full segment is
 * frozen and copied into a next segment twice its size.
 */
public final class LockFreeSegment {
    /**
     * Returned by removeFirstOrNull when this segment is frozen and the queue must move on.
     */
    public static final Object REMOVED = new Object();
    public static final AtomicLongFieldUpdater indexUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeSegment.class, "_state$volatile");
    private static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeSegment.class, Object.class, "_next$volatile");

    /**
     * Indices wrap within the 30 bits that the head and tail fields hold, and slots are then
     * picked with mask.
     */
    private static final int MAX_CAPACITY_MASK = 1073741823;
    private static final long HEAD_MASK = 1073741823L;
    private static final int TAIL_SHIFT = 30;
    private static final long TAIL_MASK = 1152921503533105152L;
    private static final long FROZEN_MASK = 1152921504606846976L;
    private static final long CLOSED_MASK = 2305843009213693952L;
    /**
     * Below this capacity, an add that finds its slot still occupied reports full instead of
     * spinning.
     */
    private static final int MIN_ADD_SPIN_CAPACITY = 1024;

    private final int capacity;
    private final boolean singleConsumer;
    private final int mask;
    private final AtomicReferenceArray array;
    private volatile Object _next$volatile;
    private volatile long _state$volatile;

    public LockFreeSegment(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        // Slot selection uses index & mask, so capacity must be a power of two.
        this.mask = capacity - 1;
        this.array = new AtomicReferenceArray(capacity);
    }

    /**
     * Marks a slot whose element was not yet written when the segment was copied.
     */
    private static final class Placeholder {
        public final int index;

        Placeholder(int index) {
            this.index = index;
        }
    }

    /**
     * 0 when added, 1 when this segment is frozen or full and the queue must move to next(), 2 when
     * the segment is closed.
     */
    public final int tryAdd(Object element) {
        while (true) {
            long state = indexUpdater.get(this);
            if ((state & (FROZEN_MASK | CLOSED_MASK)) != 0L) {
                return (state & CLOSED_MASK) != 0L ? 2 : 1;
            }
            int head = (int) (state & HEAD_MASK);
            int tail = (int) ((state & TAIL_MASK) >> TAIL_SHIFT);
            // With capacity 8 and head 0, an add at tail 5 passes and moves tail to 6, and the
            // next add gets 1, so at most capacity - 2 elements are held.
            if (((tail + 2) & mask) == (head & mask)) {
                return 1;
            }
            // With several consumers, one may have moved head past this slot but not yet cleared
            // it. A small or more than half-full segment gives up with 1; a large, lightly used
            // one spins until the slot is cleared.
            if (!singleConsumer && array.get(tail & mask) != null) {
                if (capacity < MIN_ADD_SPIN_CAPACITY || ((tail - head) & MAX_CAPACITY_MASK) > (capacity >> 1)) {
                    return 1;
                }
                continue;
            }
            int newTail = (tail + 1) & MAX_CAPACITY_MASK;
            // The slot is reserved by the CAS on tail and written only afterwards, so consumers
            // can briefly see it as null.
            if (indexUpdater.compareAndSet(this, state, (state & ~TAIL_MASK) | (((long) newTail) << TAIL_SHIFT))) {
                array.set(tail & mask, element);
                LockFreeSegment cur = this;
                // If a freeze came between the CAS and the write, the copy may hold a placeholder
                // for this index, so the element is written into each frozen successor in turn
                // until one lacks that placeholder.
                while ((indexUpdater.get(cur) & FROZEN_MASK) != 0L) {
                    cur = cur.next().fillPlaceholder(tail, element);
                    if (cur == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    private LockFreeSegment fillPlaceholder(int index, Object element) {
        Object old = array.get(index & mask);
        // The placeholder's index must match, because after wrap-around the same slot can belong
        // to a different index.
        if (old instanceof Placeholder && ((Placeholder) old).index == index) {
            array.set(index & mask, element);
            return this;
        }
        return null;
    }

    /**
     * The first element, null when there is none, or REMOVED when this segment is frozen.
     */
    public final Object removeFirstOrNull() {
        while (true) {
            long state = indexUpdater.get(this);
            if ((state & FROZEN_MASK) != 0L) {
                return REMOVED;
            }
            int head = (int) (state & HEAD_MASK);
            int tail = (int) ((state & TAIL_MASK) >> TAIL_SHIFT);
            // Equal masked indices mean the segment is empty.
            if ((tail & mask) == (head & mask)) {
                return null;
            }
            Object element = array.get(head & mask);
            // Null means the slot is reserved but not written, or was just cleared; a single
            // consumer returns null instead of waiting.
            if (element == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }
            // The element is not ready until the late producer replaces the placeholder.
            if (element instanceof Placeholder) {
                return null;
            }
            int newHead = (head + 1) & MAX_CAPACITY_MASK;
            if (indexUpdater.compareAndSet(this, state, (state & ~HEAD_MASK) | newHead)) {
                // Clearing frees the slot for tryAdd, which refuses or waits on a slot that is
                // still set.
                array.set(head & mask, null);
                return element;
            }
            if (!singleConsumer) {
                continue;
            }
            // A single consumer has already read its element, so here another thread changed tail
            // or a flag. removeSlowPath keeps trying to set head, following the copies if frozen,
            // and the element is returned either way.
            LockFreeSegment cur = this;
            while (cur != null) {
                cur = cur.removeSlowPath(newHead);
            }
            return element;
        }
    }

    private LockFreeSegment removeSlowPath(int newHead) {
        while (true) {
            long state = indexUpdater.get(this);
            int head = (int) (state & HEAD_MASK);
            if ((state & FROZEN_MASK) != 0L) {
                return next();
            }
            if (indexUpdater.compareAndSet(this, state, (state & ~HEAD_MASK) | newHead)) {
                array.set(head & mask, null);
                return null;
            }
        }
    }

    /**
     * Freezes this segment and returns its copy, allocating it on the first call.
     */
    public final LockFreeSegment next() {
        long state;
        while (true) {
            state = indexUpdater.get(this);
            // The loop ends once the flag is set, whether by this call or by another thread.
            if ((state & FROZEN_MASK) != 0L || indexUpdater.compareAndSet(this, state, state | FROZEN_MASK)) {
                break;
            }
        }
        // Every add or remove CAS fails on a frozen word, so the head and tail in this state are
        // final for copy.
        state |= FROZEN_MASK;
        while (true) {
            Object next = nextUpdater.get(this);
            if (next != null) {
                return (LockFreeSegment) next;
            }
            // Several threads may build copies, but only the one stored by the first successful
            // CAS is used.
            nextUpdater.compareAndSet(this, null, copy(state));
        }
    }

    private LockFreeSegment copy(long state) {
        LockFreeSegment next = new LockFreeSegment(capacity * 2, singleConsumer);
        int head = (int) (state & HEAD_MASK);
        int tail = (int) ((state & TAIL_MASK) >> TAIL_SHIFT);
        for (int index = head; (index & mask) != (tail & mask); index++) {
            Object value = array.get(index & mask);
            // Indices keep their values and only the mask changes: with capacity 4, index 5 sits
            // in slot 1 here and in slot 5 of the copy.
            next.array.set(index & next.mask, value != null ? value : new Placeholder(index));
        }
        // The copy starts with the same head, tail and closed bit, but unfrozen.
        indexUpdater.set(next, state & ~FROZEN_MASK);
        return next;
    }

    /**
     * Closes this segment unless it is frozen; true when it is closed afterwards.
     */
    public final boolean isClosed() {
        while (true) {
            long state = indexUpdater.get(this);
            if ((state & CLOSED_MASK) != 0L) {
                return true;
            }
            // A frozen segment is not closed here and gives false.
            if ((state & FROZEN_MASK) != 0L) {
                return false;
            }
            if (indexUpdater.compareAndSet(this, state, state | CLOSED_MASK)) {
                return true;
            }
        }
    }
}
