// Stand-in for Glide 4.16's package-private active-resources pieces (com.bumptech.glide.load.engine:
// EngineResource, EngineResource.ResourceListener, ActiveResources.ResourceWeakReference and its
// background thread factory) that app.support2.MultiHelper's kind 15 (ActiveResources) holds.
package cache

import android.os.Process
import com.bumptech.glide.load.Key
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadFactory

class PooledResource(
    @JvmField val resource: Any?,
    @JvmField val isMemoryCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: Key,
    @JvmField val listener: ResourceEngine?
)

interface ResourceEngine {
    fun onResourceReleased(key: Key, resource: PooledResource)
}

class WeakResourceRef(
    @JvmField val key: Key,
    referent: PooledResource,
    queue: ReferenceQueue<Any?>
) : WeakReference<Any?>(referent, queue) {
    @JvmField val isCacheable: Boolean = referent.isMemoryCacheable
    /**
     * Kept even when not memory-cacheable, unlike Glide, which keeps the resource only when
     * cacheable and retention is allowed.
     */
    @JvmField var resource: Any? = referent.resource
}

class BackgroundThreadFactory : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        r.run()
    }, "glide-active-resources")
}
