/*
 * Size-bounded l_2 cache of e0_2 resources: b weighs each value by getSize, counting null as 1,
 * and c passes the value it receives to listener.e.k(resource, true) when both listener and value
 * are non-null.
 */
package app.cache2;

import h7.l_2;

import n6.e0_2;
import n6.q_2;

public final class ResourceLruCache extends l_2 {
    public q_2 listener;

    @Override // h7.l_2
    public final int b(Object o) {
        e0_2 resource = (e0_2) o;
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override // h7.l_2
    public final void c(Object o, Object o1) {
        e0_2 resource = (e0_2) o1;
        q_2 engine = this.listener;
        if (engine != null && resource != null) {
            engine.e.k(resource, true);
        }
    }

    public ResourceLruCache(long j) {
        super(j);
    }

    // Clears everything on high trim levels, halves the size on moderate ones.
    public final void trimMemory(int i) {
        // Example: level 40 or above empties the cache; levels 20 to 39, or exactly 15, halve the
        // limit read from b, say 100 to 50; other levels change nothing.
        if (i >= 40) {
            e(0L);
        } else if (i >= 20 || i == 15) {
            long maxSize;
            synchronized (this) {
                maxSize = this.b;
            }
            e(maxSize / 2);
        }
    }
}
