package com.fenlazo.support.ble.listener;

/**
 * Readings arrive already split into identity, adc and temper, keyed by mac.
 */
public interface OnFlDiyDataReceiveListener {

    /**
     *  回调四个参数：
     *  String mac：mac 地址
     *  String identity：标识
     *  int adc: 电压
     *  int temper: 温度
     */
    void onFlDiyDataReceived(String mac, String identity, int adc, int temper);

}
