// Stand-in for GSYVideoPlayer's cache manager factory (com.shuyu.gsyvideoplayer is not served).
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> cacheManagerClass;

    public static void setCacheManager(Class<? extends ICacheManager> managerClass) {
        cacheManagerClass = managerClass;
    }

    /** A new manager of the class set, ProxyCacheManager by default. */
    public static ICacheManager getCacheManager() {
        if (cacheManagerClass != null) {
            try {
                return cacheManagerClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return new ProxyCacheManager();
    }
}
