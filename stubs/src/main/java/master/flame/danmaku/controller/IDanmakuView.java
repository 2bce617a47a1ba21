// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: what the player asks of a danmaku view.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** Prepares, starts, pauses and shows a danmaku timeline, and takes danmakus added live. */
public interface IDanmakuView {
    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    boolean isPaused();

    void start();

    void pause();

    void resume();

    void show();

    void hide();

    boolean isShown();

    void hideAndPauseDrawTask();

    void clearDanmakusOnScreen();

    void addDanmaku(BaseDanmaku item);

    long getCurrentTime();

    void setCallback(DrawHandler.Callback callback);

    void enableDanmakuDrawingCache(boolean enable);
}
