// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: a collection of danmakus.
package master.flame.danmaku.danmaku.model;

import java.util.List;

/** Danmakus ordered by time. */
public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    /** A copy of the items, oldest first. */
    List<BaseDanmaku> items();
}
