/*
 * Receives bike readings as integers per MAC, plus a separate two-value callback that carries no
 * MAC.
 */
package com.fenlazo.support.ble.listener;

public interface OnBikeDataReceiveListener {

    void onBikeDataReceived(String mac, int power, int speed, int calories, int distance, int enhance, int timeSeconds);

    void onGudongDataReceived(int preGudongPosition, int sumGudongTimeForAhalfRevolution);
}
