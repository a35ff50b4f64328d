// Stands in for the NetEase IM UIKit: builds and clears the data caches.
package com.netease.nim.uikit.cache;

public class DataCacheManager {

    /**
     * The data is in memory in this process, so the cache is built at once.
     */
    public static void buildDataCacheAsync() {
        TeamDataCache.getInstance().buildCache();
    }

    public static void clearDataCache() {
        TeamDataCache.getInstance().clearCache();
    }
}
