// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: where a parser reads its data from.
package master.flame.danmaku.danmaku.parser;

/** Holds the raw data that a parser turns into danmakus. */
public interface IDataSource<T> {
    T data();

    void release();
}
