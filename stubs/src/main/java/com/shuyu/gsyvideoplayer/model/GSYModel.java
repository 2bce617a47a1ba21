// Stand-in for GSYVideoPlayer's playback request (com.shuyu.gsyvideoplayer is not served).
package com.shuyu.gsyvideoplayer.model;

import java.io.File;
import java.util.Map;

public class GSYModel {
    public final String url;
    public final Map<String, String> mapHeadData;
    public final boolean looping;
    public final float speed;
    public final boolean cache;
    public final File cachePath;
    public final String overrideExtension;

    public GSYModel(String url, Map<String, String> mapHeadData, boolean looping, float speed, boolean cache,
                    File cachePath, String overrideExtension) {
        this.url = url;
        this.mapHeadData = mapHeadData;
        this.looping = looping;
        this.speed = speed;
        this.cache = cache;
        this.cachePath = cachePath;
        this.overrideExtension = overrideExtension;
    }
}
