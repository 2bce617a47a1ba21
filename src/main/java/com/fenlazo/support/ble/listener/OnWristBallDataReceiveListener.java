package com.fenlazo.support.ble.listener;

public interface OnWristBallDataReceiveListener {

    /**
     *  回调五个参数：
     *  String mac：mac 地址
     *  int humanId：人员标识
     *  int flags: 手球按键值。
     *  int caloriesOneMinute: 当前训练消耗运动数据
     *  int timeSeconds: 当前训练时间
     */
    void onWristballDataReceived(String mac, int humanId, int flags, int caloriesOneMinute, int timeSeconds);

    /**
     * A separate event that carries only the mac, apart from the five-value data callback.
     */
    void onWristBallWristReceived(String mac);
}
