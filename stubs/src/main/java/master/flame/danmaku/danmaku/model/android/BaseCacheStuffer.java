// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: how danmakus are drawn into caches.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Draws one danmaku; its proxy hears when a danmaku is about to be drawn and when it is released. */
public abstract class BaseCacheStuffer {
    protected Proxy mProxy;

    /** Told before a danmaku is drawn and after it leaves the screen. */
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    public void setProxy(Proxy proxy) {
        mProxy = proxy;
    }

    public Proxy getProxy() {
        return mProxy;
    }
}
