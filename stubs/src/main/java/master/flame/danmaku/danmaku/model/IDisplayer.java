// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: display style constants.
package master.flame.danmaku.danmaku.model;

/** How danmaku text is outlined. */
public interface IDisplayer {
    int DANMAKU_STYLE_DEFAULT = -1;
    int DANMAKU_STYLE_NONE = 0;
    int DANMAKU_STYLE_SHADOW = 1;
    int DANMAKU_STYLE_STROKEN = 2;
    int DANMAKU_STYLE_PROJECTION = 3;
}
