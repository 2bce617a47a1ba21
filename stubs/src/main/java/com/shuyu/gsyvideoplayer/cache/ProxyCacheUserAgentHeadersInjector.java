// Stand-in for GSYVideoPlayer's proxy header store (com.shuyu.gsyvideoplayer is not served).
package com.shuyu.gsyvideoplayer.cache;

import java.util.HashMap;
import java.util.Map;

public class ProxyCacheUserAgentHeadersInjector {
    /** The headers the cache proxy sends with its requests. */
    public static final Map<String, String> mMapHeadData = new HashMap<>();

    public Map<String, String> addHeaders(String url) {
        return mMapHeadData;
    }
}
