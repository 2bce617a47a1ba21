/*
 * Declares a hook through which callers supply their own media source for a URL, given the
 * preview, cache, looping and cache-directory settings, and their own HTTP data source factory
 * with timeouts, headers and redirect policy.
 */
package com.fenlazo.support.player.exo;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;
import java.util.Map;

/**
 * 切换资源回调
 */
public interface ExoMediaSourceInterceptListener {

  public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping, File cacheDir);
  public DataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMs, int readTimeoutMs, Map<String, String> mapHeadData, boolean allowCrossProtocolRedirects);
}
