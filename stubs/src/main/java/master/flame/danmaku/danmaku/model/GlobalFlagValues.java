// Stand-in for the unserved master.flame.danmaku (DanmakuFlameMaster) renderer: shared flags stamped on every danmaku.
package master.flame.danmaku.danmaku.model;

/** A version counter that danmakus are stamped with, bumped when the configuration changes. */
public class GlobalFlagValues {
    public int measureResetFlag;

    public void updateMeasureFlag() {
        measureResetFlag++;
    }
}
