// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: the drawing callbacks.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Holds the callback interface that a danmaku view reports to. */
public class DrawHandler {
    /** Told when the danmakus are prepared, when the clock moves, when one is shown and when all are drawn. */
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
