/*
 * Lazily creates the shared RegionManager on the first get and stores it in
 * RegionManager.INSTANCE, using double-checked locking on this holder; getInstance is an alias for
 * get.
 */
package app.messages;

public final class SingletonHolder {
    public static SingletonHolder instance;

    public RegionManager get() {
        RegionManager regionManager = RegionManager.INSTANCE;
        if (regionManager == null) {
            synchronized (this) {
                // Re-read under the lock so a thread that lost the race reuses the instance the
                // winner stored.
                regionManager = RegionManager.INSTANCE;
                if (regionManager == null) {
                    regionManager = new RegionManager();
                    RegionManager.INSTANCE = regionManager;
                }
            }
        }
        return regionManager;
    }

    public RegionManager getInstance() {
        return get();
    }
}
