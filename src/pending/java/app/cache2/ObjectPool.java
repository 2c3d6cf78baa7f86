/*
 * Thread-safe recycling queue: obtain reuses a queued PooledEntry or makes one, release queues an
 * entry, and recycle blanks two fields of a c before queuing it.
 */
package app.cache2;

import h7.p_2;
import k6.c;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque pool;

    public ObjectPool(int i) {
        // Id 1 starts the deque with a zero capacity hint; it still grows as items are offered.
        switch (i) {
            case 1:
                // Loads p_2's static state before creating the queue.
                char[] hexChars = p_2.a;
                this.pool = new ArrayDeque(0);
                return;
            default:
                this.pool = new ArrayDeque();
                return;
        }
    }

    public final PooledEntry obtain() {
        PooledEntry entry;
        synchronized (this.pool) {
            entry = (PooledEntry) this.pool.poll();
        }
        // An empty pool yields a fresh entry, so obtain never returns null.
        return entry == null ? new PooledEntry() : entry;
    }

    public final synchronized void recycle(c item) {
        item.b = null;
        item.c_2 = null;
        synchronized (this.pool) {
            this.pool.offer(item);
        }
    }

    public final void release(PooledEntry entry) {
        synchronized (this.pool) {
            // Caps the pool at 10 entries; further entries are not kept.
            if (this.pool.size() < 10) {
                this.pool.offer(entry);
            }
        }
    }
}
