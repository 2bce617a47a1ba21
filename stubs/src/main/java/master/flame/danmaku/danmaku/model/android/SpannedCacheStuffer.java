// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: the stuffer for styled (spanned) danmaku text.
package master.flame.danmaku.danmaku.model.android;

/** Draws danmaku text keeping its spans. */
public class SpannedCacheStuffer extends BaseCacheStuffer {
}
