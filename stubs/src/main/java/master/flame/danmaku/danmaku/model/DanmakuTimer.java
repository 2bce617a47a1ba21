// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: the clock of the danmaku timeline.
package master.flame.danmaku.danmaku.model;

/** The current time of the timeline in milliseconds. */
public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
